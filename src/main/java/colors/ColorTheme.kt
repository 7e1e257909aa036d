package colors

import theme.BadgeTheme

/** The colours of the onboarding's project-switching page. */
val colorTheme: BadgeTheme = BadgeTheme.Node(null, "projectSwitching")
