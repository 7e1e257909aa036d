package pages

import app.navigation3.Screen
import events.AnalyticsEvent2
import events.EventParams
import events.ScreenViewEvent

/** A page view with its properties, under the name the editorial page uses. */
class PageSubscriber(page: Screen, properties: Map<EventParams, String>) : AnalyticsEvent2 by ScreenViewEvent(page, properties)
