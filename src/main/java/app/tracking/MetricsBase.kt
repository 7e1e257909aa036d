package app.tracking

/** Anything the metrics service can be asked to track. */
interface MetricsBase
