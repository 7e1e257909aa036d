package app.navigation

/** Standalone back and close buttons over a screen, under the name the full-screen media screen uses. */
typealias ButtonNavigationControls = navigation.ButtonsNavigationStrategy
