package events

import app.analytics.EventTracker
import app.tracking.MetricsBase

/** A trackable event that sends itself to one tracker. */
interface AnalyticsEvent2 : MetricsBase {
    fun track(provider: EventTracker)
}
