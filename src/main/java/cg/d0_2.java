/*
 * Holds two unrelated static forwards: a builds a MutableSharedFlow through SharedFlows.create
 * with the three ints unchanged, and m maps a parser's result through transform, wrapped as b0_2
 * by the method reference to m.
 */
package cg;

import common.SharedFlows;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableSharedFlow;
import parsimonious.Context;
import parsimonious.Transforms;

/**
 * R8-merged class; a is kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow in its $default form, m is
 * parsimonious.Transforms.map.
 */
public final class d0_2 {
    private d0_2() {}

    public static <T> MutableSharedFlow<T> a(int replay, int extraBufferCapacity, int mask) {
        return SharedFlows.create(replay, extraBufferCapacity, mask);
    }

    public static <T, R> b0_2<R> m(Function1<? super Context, ? extends T> parser, Function1<? super T, ? extends R> transform) {
        return Transforms.<T, R>map(parser, transform)::m;
    }
}
