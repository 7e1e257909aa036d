package text;

import kotlin.text.StringsKt;

/** Invented name of part of kotlin.text.StringsKt; hands each call on to it. */
public final class Strings {
    private Strings() {}

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }

    /** getLastIndex */
    public static int lastIndex(CharSequence text) { return StringsKt.getLastIndex(text); }

    /** startsWith(text, char, ignoreCase = false) */
    public static boolean startsWithChar(CharSequence text, char c) { return StringsKt.startsWith(text, c, false); }

    /** endsWith(text, char, ignoreCase = false) */
    public static boolean endsWithChar(CharSequence text, char c) { return StringsKt.endsWith(text, c, false); }

    public static CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }
}
