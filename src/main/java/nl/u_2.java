package nl;

import java.util.List;

import kotlin.text.StringsKt;

/** R8 name of part of kotlin.text.StringsKt; hands each call on to it. */
public final class u_2 {
    private u_2() {}

    /** take(text, n), with the arguments in the written (swapped) order. */
    public static String r1(int n, String text) { return StringsKt.take(text, n); }

    /** toList: the characters of the text. */
    public static List<Character> s1(CharSequence text) { return StringsKt.toList(text); }
}
