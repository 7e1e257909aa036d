package common;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Invented name of part of kotlinx.coroutines.flow.SharedFlowKt; hands each call on to it. */
public final class SharedFlows {
    private SharedFlows() {}

    /** MutableSharedFlow$default form: mask bit 1 = default replay, bit 2 = default extraBufferCapacity; onBufferOverflow is always the default. */
    public static <T> MutableSharedFlow<T> create(int replay, int extraBufferCapacity, int mask) {
        return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, (mask & 2) != 0 ? 0 : extraBufferCapacity, BufferOverflow.SUSPEND);
    }
}
