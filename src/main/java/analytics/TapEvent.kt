package analytics

import app.analytics.EventTracker
import events.AnalyticsEvent
import events.AnalyticsEvent2
import events.EventParams

/** A tap that the configuration names an analytics event for: the event [name] with its [parameters]. */
data class TapEvent(val name: String, val parameters: Map<String, String>) : AnalyticsEvent2 {
    /** The form with the defaults mask after the name, as the inbox calls it. */
    @Suppress("UNUSED_PARAMETER")
    constructor(name: String, mask: Int, parameters: Map<String, String>) : this(name, parameters)

    override fun track(provider: EventTracker) {
        provider.trackEvent(AnalyticsEvent(name), parameters.mapKeys { EventParams(it.key) })
    }
}
