package app.tracking

import app.navigation3.Screen
import events.AnalyticsEvent2
import events.EventParams
import events.ScreenViewEvent

/** A screen view, under the name and argument names the full-screen media screen uses. */
class ScreenTrackEvent(screen: Screen, content: Map<EventParams, String>) : AnalyticsEvent2 by ScreenViewEvent(screen, content)
