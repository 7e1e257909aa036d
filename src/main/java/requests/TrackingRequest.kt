package requests

import app.navigation3.Screen
import events.AnalyticsEvent2
import events.EventParams
import events.ScreenViewEvent

/** A screen view with its parameters, under the name and argument names the survey screen uses. */
class TrackingRequest(event: Screen, parameters: Map<EventParams, String>) : AnalyticsEvent2 by ScreenViewEvent(event, parameters)
