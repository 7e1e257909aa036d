package presenter

/** How a screen presents its frame, under the name the location list uses. */
typealias Presenter = navigation.NavigationControls
