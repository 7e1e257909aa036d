package events

import app.analytics.AnalyticsProvider

/** An analytics event by name. */
class AnalyticsEvent(val name: String) {
    /** The name [provider] sends this event under. */
    @Suppress("UNUSED_PARAMETER")
    fun nameFor(provider: AnalyticsProvider): String? = name

    companion object
}
