package flows;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Invented name of part of kotlinx.coroutines.flow.StateFlowKt; hands each call on to it. */
public final class StateFlowFactory {
    private StateFlowFactory() {}

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> create(T value) { return StateFlowKt.MutableStateFlow(value); }
}
