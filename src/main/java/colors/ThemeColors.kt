package colors

import theme.BadgeTheme

/** The default palette under the name the timeline and map screens use. */
object ThemeColors {
    @JvmStatic
    fun defaults(): BadgeTheme.Defaults = BadgeTheme.defaults()

    @JvmStatic
    fun defaultTheme(): BadgeTheme.Defaults = BadgeTheme.defaults()
}
