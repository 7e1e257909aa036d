package cg;

import kotlin.jvm.functions.Function1;
import parsimonious.Chars;

/** R8 name of parsimonious.Chars: d is of, e is satisfying. */
public final class g_2 {
    private g_2() {}

    public static b0_2<Character> d(char c) {
        return Chars.of(c)::m;
    }

    public static b0_2<Character> e(Function1<? super Character, Boolean> predicate) {
        return Chars.satisfying(predicate)::m;
    }
}
