package elvetix

import app.analytics.EventTracker
import events.AnalyticsEvent
import events.EventParams
import logging.Logger
import logging.error

/** [EventTracker.trackEvent] with the argument names the check-in events use. */
internal fun EventTracker.trackEvent(eventNameId: AnalyticsEvent, params: Map<EventParams, String>) = trackEvent(eventNameId, params)

/** [logging.error] with the argument name the deferred check-in uses. */
internal fun Logger.error(message: String, cause: Throwable?) = error(message, cause, *emptyArray<Any?>())
