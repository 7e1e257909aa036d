package com.allevan.interfacekit.color

/** Default colour settings of a screen. */
object DefaultColors {
    /** The status bar of a screen: [Style.LIGHT] for light icons over a dark bar, [Style.DARK] for dark icons. */
    class StatusBar(@JvmField val style: Style) {
        enum class Style { LIGHT, DARK }
    }
}
