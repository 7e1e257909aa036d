package cg;

import kotlin.jvm.functions.Function1;
import parsimonious.Context;
import parsimonious.Sequences;

/** R8 name of parsimonious.Sequences: k is concat. */
public final class y_2 {
    private y_2() {}

    public static i_2<String> k(Function1<? super Context, ?> first, Function1<? super Context, ?> second) {
        return Sequences.concat(first, second)::m;
    }
}
