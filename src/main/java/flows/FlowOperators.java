package flows;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Invented name of part of kotlinx.coroutines.flow.FlowKt; hands each call on to it. */
public final class FlowOperators {
    private FlowOperators() {}

    /** flowOn */
    public static <T> Flow<T> runOn(Flow<? extends T> flow, CoroutineContext context) { return FlowKt.flowOn(flow, context); }
}
