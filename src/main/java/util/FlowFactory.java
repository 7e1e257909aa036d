package util;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Invented name of kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow$default; hands the call on to it. */
public final class FlowFactory {
    private FlowFactory() {}

    /** mask bit 1: default replay (0), bit 2: default extraBufferCapacity (0), bit 4: default onBufferOverflow (SUSPEND). */
    public static <T> MutableSharedFlow<T> createFlow(int replay, int extraBufferCapacity, int mask) {
        return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, (mask & 2) != 0 ? 0 : extraBufferCapacity, BufferOverflow.SUSPEND);
    }
}
