/*
 * Holds static forwards to three Kotlin library functions: t makes the flow's upstream run in the
 * given context, U builds an ArrayList of the array's elements, and b creates a MutableStateFlow
 * holding the value.
 */
package c8;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** R8-merged class; carries kotlinx.coroutines.flow.FlowKt.flowOn, kotlin.collections.CollectionsKt.arrayListOf and StateFlowKt.MutableStateFlow. */
public final class d_2 {
    private d_2() {}

    /** flowOn */
    public static <T> Flow<T> t(Flow<? extends T> flow, CoroutineContext context) { return FlowKt.flowOn(flow, context); }

    /** arrayListOf(vararg elements) */
    public static <T> ArrayList<T> U(T[] elements) { return CollectionsKt.arrayListOf(elements); }

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> b(T value) { return StateFlowKt.MutableStateFlow(value); }
}
