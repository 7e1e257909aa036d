package theme

/** The colours of a screen's top bar ("topBar" under the screen's theme node): its background and its title. */
class TopBarColors(parent: BadgeTheme) : BadgeTheme.Node(parent, "topBar")
