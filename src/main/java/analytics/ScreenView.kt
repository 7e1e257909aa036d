package analytics

/** A screen view, under the name the inbox uses. */
typealias ScreenView = events.ScreenViewEvent
