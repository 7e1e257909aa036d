package colors

import theme.BadgeTheme

/** The colours of a screen's top bar under [palette]: its buttons' tint. */
class ToolbarColorsConfig(palette: BadgeTheme) {
    @JvmField
    val buttons = ButtonTintProvider(palette)
}
