package analytics

import app.navigation3.Screen

/** A screen view, under the name the inbox uses. */
typealias ScreenView = events.ScreenViewEvent

/** The screen [name] of the class [klass]. */
fun Screen.Companion.named(name: String, klass: String): Screen = Screen(name, klass)
