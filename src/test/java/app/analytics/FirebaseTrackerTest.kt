/*
 * Checks that events tracked through MetricsLifecycle reach FirebaseAnalytics only while the
 * Firebase consent target is enabled, and in what form. The test counts recorded events before,
 * during and after consent. It inspects the last event's name and parameters against the current
 * content, which the test sets to fest-2024.
 */
package app.analytics

import app.metrics.MetricsLifecycle
import com.allevan.core.content.manager.Content
import com.google.firebase.analytics.FirebaseAnalytics
import consent.ConsentKey
import consent.ConsentTarget
import content.ContentRepository
import di.resolver
import events.AnalyticsEvent
import events.AnalyticsEvent2
import events.EventParams
import geomap.ui.GeoMapTapEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class FirebaseTrackerTest {
    private val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Polls every 20 ms for up to 5 seconds until count events are recorded, then asserts the
     * exact count, so extra events fail too.
     */
    private fun awaitEvents(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (analytics.events.size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(count, analytics.events.size)
    }

    @Test
    fun consentSwitchesCollectionOnAndEventsReachFirebaseFormatted() {
        val metrics = resolver().resolve(MetricsLifecycle::class, Unit, Parameters()) as MetricsLifecycle
        (resolver().resolve(ContentRepository::class, Unit, Parameters()) as ContentRepository).currentContent = Content("fest-2024")
        // The item name is 120 characters long and the third value is blank, so the formatted
        // event shows both the cut and the dropped parameter.
        val tap = GeoMapTapEvent("x".repeat(120), "pin-7", " ")
        val before = analytics.events.size

        // Without consent the tracker drops every event.
        metrics.track(tap)
        // The fixed 300 ms pause is the time a dropped event gets to show up; the count must stay
        // the same.
        Thread.sleep(300)
        assertEquals(before, analytics.events.size)

        val consent = resolver().resolve(FirebaseConsentAdapter::class, Unit, Parameters()) as ConsentTarget
        assertEquals(ConsentKey("firebase"), consent.key)
        consent.setEnabled(true)
        assertTrue(analytics.isAnalyticsCollectionEnabled)

        // group_id from the current content, values cut to 100 characters, blank values left out.
        metrics.track(tap)
        awaitEvents(before + 1)
        assertEquals("geo_map_point_tap", analytics.events.last())
        val params = analytics.eventParams.last()
        assertEquals(setOf("group_id", "item_name", "item_id"), params.keySet())
        assertEquals("fest-2024", params.getString("group_id"))
        assertEquals("x".repeat(100), params.getString("item_name"))
        assertEquals("pin-7", params.getString("item_id"))

        // Names cut to 40 characters, [^a-zA-Z0-9_] made "_"; a parameter named group_id replaces the content's.
        metrics.track(object : AnalyticsEvent2 {
            override fun track(provider: EventTracker) = provider.trackEvent(
                AnalyticsEvent("schedule/add to my favourites from the detail page"),
                mapOf(EventParams("group id") to "g2"),
            )
        })
        awaitEvents(before + 2)
        // The expected name is the first 40 characters left after "/" and spaces became "_": it
        // ends in from_the_d.
        assertEquals("schedule_add_to_my_favourites_from_the_d", analytics.events.last())
        // "group id" became group_id and its g2 took the place of fest-2024.
        assertEquals("g2", analytics.eventParams.last().getString("group_id"))

        // Turning consent off also turns collection off, and events are dropped again.
        consent.setEnabled(false)
        assertFalse(analytics.isAnalyticsCollectionEnabled)
        metrics.track(tap)
        Thread.sleep(300)
        assertEquals(before + 2, analytics.events.size)
    }
}
