package cg;

import kotlin.jvm.functions.Function1;
import parsimonious.Context;
import parsimonious.Rule;

/** R8 name of the parser library's rule builder: f makes a parser of a function of the context (parsimonious.Rule). */
public final class j_2 {
    private j_2() {}

    public static <T> i_2<T> f(Function1<? super Context, ? extends T> body) {
        return new Rule<T>(body)::m;
    }
}
