package nl;

import java.util.List;

import kotlin.text.StringsKt;

/** R8 name of part of kotlin.text.StringsKt; hands each call on to it. */
public final class s_2 {
    private s_2() {}

    /** split(text, delimiters, ignoreCase = false, limit = 0) */
    public static List<String> f1(CharSequence text, char[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }
}
