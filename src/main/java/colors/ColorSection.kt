package colors

/** The colour theme under the name the activities list uses: `ColorSection.defaults()` is the default palette. */
typealias ColorSection = theme.BadgeTheme
