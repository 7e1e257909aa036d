package cg;

import common.SharedFlows;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** R8-merged class; a is kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow in its $default form. */
public final class d0_2 {
    private d0_2() {}

    public static <T> MutableSharedFlow<T> a(int replay, int extraBufferCapacity, int mask) {
        return SharedFlows.create(replay, extraBufferCapacity, mask);
    }
}
