package analytics

/** The program's analytics (the bound MetricsLifecycle), under the name the geo map uses. */
typealias AnalyticsTracker = app.metrics.MetricsLifecycle
