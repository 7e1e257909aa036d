/*
 * Builds a MutableSharedFlow by passing replay, extraBufferCapacity and mask unchanged to
 * SharedFlows.create; the private constructor leaves only the static method.
 */
package util;

import common.SharedFlows;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Invented name of kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow$default; the same as common.SharedFlows. */
public final class FlowFactory {
    private FlowFactory() {}

    public static <T> MutableSharedFlow<T> createFlow(int replay, int extraBufferCapacity, int mask) {
        return SharedFlows.create(replay, extraBufferCapacity, mask);
    }
}
