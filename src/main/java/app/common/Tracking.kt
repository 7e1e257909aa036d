@file:JvmName("Tracking")

package app.common

import app.metrics.MetricsLifecycle
import events.AnalyticsEvent2
import registration.Parameters
import resolution.DependencyResolver

/** Sends the event to the program's analytics (the bound MetricsLifecycle). */
fun DependencyResolver.track(event: AnalyticsEvent2) =
    (resolve(MetricsLifecycle::class, Unit, Parameters()) as MetricsLifecycle).track(event)
