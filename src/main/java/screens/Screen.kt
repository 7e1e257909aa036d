package screens

/** The screen of a screen event (its name and class). */
typealias Screen = app.navigation3.Screen
