package navigation

/** Back and close buttons over the screen, under the name the geo map uses. */
typealias DefaultNavigationControls = ButtonsNavigationStrategy
