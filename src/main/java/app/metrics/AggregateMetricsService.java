/*
 * Sends analytics to a list of providers given at construction. onStart and onStop walk that list
 * and call start or stop on each element in the calling thread. track passes a
 * TrackMetricsCoroutine to q_2.v with the held scope, and that coroutine reads this service's
 * providers field to hand the event to each tracker.
 */
package app.metrics;

import android.content.Context;

import app.analytics.EventTracker;
import app.analytics.MetricsSession;
import events.AnalyticsEvent2;

import el.q_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import ni.r_2;

public final class AggregateMetricsService implements MetricsLifecycle {

    /**
     * Stored as passed to the constructor; TrackMetricsCoroutine iterates this same list each time
     * it runs.
     */
    public final List<EventTracker> providers;
    public final CoroutineScope scope;

    public AggregateMetricsService(ArrayList providers, ContextScope scope) {
        this.providers = providers;
        this.scope = scope;
    }

    @Override
    public final void onStart(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        // Elements are cast to MetricsSession here, so every provider must implement it or the
        // loop throws ClassCastException.
        for (MetricsSession provider : (ArrayList<MetricsSession>) r_2.l0((Iterable) this.providers)) {
            provider.start();
        }
    }

    @Override
    public final void track(AnalyticsEvent2 metrics) {
        Intrinsics.checkNotNullParameter(metrics, "metrics");

        // Completion is null here; create later builds a new instance with the real continuation.
        TrackMetricsCoroutine block = new TrackMetricsCoroutine(this, metrics, null);
        q_2.v(this.scope, null, null, block, 3);
    }

    @Override
    public final void onStop(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        for (MetricsSession provider : (ArrayList<MetricsSession>) r_2.l0((Iterable) this.providers)) {
            provider.stop();
        }
    }
}
