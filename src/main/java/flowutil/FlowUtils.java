/*
 * Static wrappers over FlowKt for callers that chain flatMapConcat, flowOn and launchIn without
 * extension syntax.
 */
package flowutil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Invented name of part of kotlinx.coroutines.flow.FlowKt; hands each call on to it. */
public final class FlowUtils {
    private FlowUtils() {}

    /** flatMapConcat */
    public static <T, R> Flow<R> flatMap(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ?> transform) {
        // flatMapConcat collects each inner flow to its end before transforming the next upstream
        // value, so results keep upstream order.
        return FlowKt.flatMapConcat(flow, transform);
    }

    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) { return FlowKt.flowOn(flow, context); }

    /**
     * Starts collecting in a new coroutine of scope and returns its Job; cancelling that Job or
     * the scope stops collection.
     */
    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) { return FlowKt.launchIn(flow, scope); }
}
