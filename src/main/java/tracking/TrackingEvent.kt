package tracking

/** The screen of a screen view (its name and class), under the name the survey screen uses. */
typealias TrackingEvent = app.navigation3.Screen
