package flows;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Invented name of parts of kotlinx.coroutines.flow.FlowKt and StateFlowKt; hands each call on to them. */
public final class FlowUtils {
    private FlowUtils() {}

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> createStateFlow(T value) { return StateFlowKt.MutableStateFlow(value); }

    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) { return FlowKt.flowOn(flow, context); }
}
