/*
 * Checks that a MetricsLifecycle taken from the resolver passes an activity's start and then its
 * stop on to a tracker bound beforehand. A recording tracker is bound as a singleton, the
 * lifecycle is resolved and driven with a Robolectric activity, and the tracker's call log must
 * read exactly start, then stop.
 */
package app.metrics

import android.app.Activity
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import binding.BindingKind
import di.resolver
import events.AnalyticsEvent
import events.EventParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class MetricsLifecycleTest {
    /**
     * Keeps the name of each call in the order it arrives; disable and enable record nothing, so
     * the log holds only start, stop and event names.
     */
    class RecordingTracker : EventTracker {
        val calls = mutableListOf<String>()
        override fun start() { calls += "start" }
        override fun stop() { calls += "stop" }
        override fun disable() {}
        override fun enable() {}
        override fun getName() = AnalyticsProvider("test")
        override fun trackEvent(event: AnalyticsEvent, parameters: Map<EventParams, String>) {
            calls += event.name
        }
    }

    @Test
    fun startAndStopReachEveryTracker() {
        val tracker = RecordingTracker()
        (resolver() as registration.ComponentRegistrar).bind(RecordingTracker::class, BindingKind.SINGLETON, Unit) { _, _ -> tracker }
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        val metrics = resolver().resolve(MetricsLifecycle::class, Unit, Parameters()) as MetricsLifecycle
        metrics.onStart(activity)
        metrics.onStop(activity)
        assertEquals(listOf("start", "stop"), tracker.calls)
    }
}
