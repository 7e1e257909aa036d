package events

import app.common.track
import resolution.DependencyResolver

/** Sends [event] to the analytics trackers. */
fun DependencyResolver.publish(event: AnalyticsEvent2) = track(event)
