package com.allevan.event.activity

/** The icons of an activity card's favourite toggle: on and off, each in the light and the dark theme. */
class FavoriteIcons(
    @JvmField val enabledLight: String,
    @JvmField val enabledDark: String?,
    @JvmField val disabledLight: String,
    @JvmField val disabledDark: String?,
) {
    /** The icon of the toggle [on] or off, in the dark theme where [dark] (else the light one). */
    fun icon(on: Boolean, dark: Boolean): String =
        if (on) enabledDark?.takeIf { dark } ?: enabledLight else disabledDark?.takeIf { dark } ?: disabledLight
}
