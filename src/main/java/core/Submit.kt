package core

import app.common.track
import events.AnalyticsEvent2
import resolution.DependencyResolver

/** Sends the tracking request to the program's analytics. */
fun DependencyResolver.submit(request: AnalyticsEvent2) = track(request)
