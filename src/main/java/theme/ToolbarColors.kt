package theme

import colors.ButtonTintProvider

/** The colours of a screen's top bar: its buttons' tint and its title's colour, from the screen's theme. */
class ToolbarColors(theme: Theme) {
    val tint = ButtonTintProvider(theme.palette)

    val title: Int = colors.ColorResolver.resolve(di.AppContainer.get(), theme.palette.pathFor("title"), BadgeTheme.defaults().palette.title)
}
