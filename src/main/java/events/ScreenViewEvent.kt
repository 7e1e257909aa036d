package events

import app.analytics.EventTracker
import app.navigation3.Screen
import app.screens.ScreenEventParams

/** A screen was shown: "screen_view" with the screen's name and class, and the extra parameters. */
data class ScreenViewEvent(val screen: Screen, val parameters: Map<EventParams, String>) : AnalyticsEvent2 {
    override fun track(provider: EventTracker) {
        provider.trackEvent(
            AnalyticsEvent("screen_view"),
            mapOf(
                ScreenEventParams.screenName(EventParams.Companion) to screen.name,
                ScreenEventParams.screenClass.value to screen.klass,
            ) + parameters
        )
    }
}
