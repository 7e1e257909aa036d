package app.metrics

import android.app.Activity
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import app.analytics.FirebaseConsentAdapter
import binding.BindingKind
import com.google.firebase.analytics.FirebaseAnalytics
import di.resolver
import events.AnalyticsEvent
import events.AnalyticsEvent2
import events.EventParams
import events.itemId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class MetricsLifecycleTest {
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
    fun startAndStopReachEveryTrackerAndEventsReachFirebaseOnlyWithConsent() {
        val tracker = RecordingTracker()
        (resolver() as registration.ComponentRegistrar).bind(RecordingTracker::class, BindingKind.SINGLETON, Unit) { _, _ -> tracker }
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        val metrics = resolver().resolve(MetricsLifecycle::class, Unit, Parameters()) as MetricsLifecycle
        metrics.onStart(activity)
        metrics.onStop(activity)
        assertEquals(listOf("start", "stop"), tracker.calls)

        val consent = resolver().resolve(FirebaseConsentAdapter::class, Unit, Parameters()) as FirebaseConsentAdapter
        assertEquals("firebase", consent.key.name)
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val tap = object : AnalyticsEvent2 {
            override fun track(provider: EventTracker) {
                provider.trackEvent(AnalyticsEvent("badges/badge tap"), mapOf(EventParams.itemId() to "b1"))
            }
        }
        consent.setEnabled(true)
        (metrics as AggregateMetricsService).track(tap)
        Thread.sleep(500)
        assertTrue(analytics.events.contains("badges_badge_tap"))
        assertEquals("b1", analytics.eventParams.last().getString("item_id"))
        assertTrue(tracker.calls.contains("badges/badge tap"))

        consent.setEnabled(false)
        val before = analytics.events.size
        metrics.track(tap)
        Thread.sleep(300)
        assertEquals(before, analytics.events.size)
    }
}
