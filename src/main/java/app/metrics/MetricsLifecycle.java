/*
 * Lifecycle contract for a metrics sink: it is started and stopped with a context and receives
 * events through track.
 */
package app.metrics;

import android.content.Context;

import events.AnalyticsEvent2;

public interface MetricsLifecycle {
    public abstract void onStart(Context paramContext);

    public abstract void track(AnalyticsEvent2 paramMetricsBase);

    public abstract void onStop(Context paramContext);
}
