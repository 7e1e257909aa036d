package tracking

import app.analytics.EventTracker
import app.navigation3.Screen
import events.EventParams
import events.ScreenViewEvent
import metadata.MetadataKey
import pagemodel.PageModel

/** A screen view with metadata: sent as "screen_view" (ScreenViewEvent), each metadata key a parameter of its name. */
data class ScreenView(val event: Screen, val metadata: Map<MetadataKey, String>) : PageModel {
    override fun track(provider: EventTracker) =
        ScreenViewEvent(event, metadata.mapKeys { EventParams(it.key.name) }).track(provider)
}
