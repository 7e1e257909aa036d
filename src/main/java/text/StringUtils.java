package text;

import kotlin.text.StringsKt;

/** Invented name of part of kotlin.text.StringsKt; hands each call on to it. */
public final class StringUtils {
    private StringUtils() {}

    /** substringAfterLast(text, delimiter), missingDelimiterValue = text */
    public static String substringAfterLast(String text, String delimiter) { return StringsKt.substringAfterLast(text, delimiter, text); }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }
}
