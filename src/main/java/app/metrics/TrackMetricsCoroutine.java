/*
 * Body of the coroutine behind AggregateMetricsService.track. create copies the captured service
 * and event into a new instance bound to the given continuation, and invoke runs create and then
 * invokeSuspend, so each run works on its own instance. invokeSuspend never suspends: it loops
 * over the service's providers, calls the event's own track once per provider, and returns Unit.
 */
package app.metrics;

import app.analytics.EventTracker;
import events.AnalyticsEvent2;
import app.tracking.MetricsBase;

import el.q_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.allevan.core.metrics.service.ConcreteAggregateMetricsService$track$1", f = "AggregateMetricsService.kt", l = {}, m = "invokeSuspend")
public final class TrackMetricsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read only for its providers list, so providers added to that list before the body runs also
    // get the event.
    public final AggregateMetricsService service;
    public final MetricsBase metrics;

    public TrackMetricsCoroutine(AggregateMetricsService service, MetricsBase metrics, Continuation<? super TrackMetricsCoroutine> completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (Continuation) completion);
        this.service = service;
        this.metrics = metrics;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TrackMetricsCoroutine(this.service, this.metrics, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a CoroutineScope or the cast throws.
        return ((TrackMetricsCoroutine) (Object) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        q_2.F(result);
        // Hands the metrics to every registered provider
        for (EventTracker tracker : this.service.providers) {
            MetricsBase base = this.metrics;
            // Events that are not AnalyticsEvent2 are skipped for every provider without any
            // error.
            if (base instanceof AnalyticsEvent2) {
                ((AnalyticsEvent2) base).track(tracker);
            }
        }

        return Unit.INSTANCE;
    }
}
