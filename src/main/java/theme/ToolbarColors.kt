package theme

import colors.ButtonTintProvider

/** The colours of a screen's top bar: its buttons' tint and its title's colour, from a theme node (a screen's palette). */
class ToolbarColors(palette: BadgeTheme) {
    /** From the screen's theme. */
    constructor(theme: Theme) : this(theme.palette)

    val tint = ButtonTintProvider(palette)

    val title: Int = colors.ColorResolver.resolve(di.AppContainer.get(), palette.pathFor("title"), BadgeTheme.defaults().palette.title)
}
