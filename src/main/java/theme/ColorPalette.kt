package theme

import com.allevan.interfacekit.color.Color

/** The palette's default colours by role: the appearance (lines and separators) of lists. */
class ColorPalette private constructor() {
    val appearance = Appearance()

    class Appearance {
        val value: Color = BadgeTheme.defaults().border.base
    }

    companion object {
        private val palette = ColorPalette()

        @JvmStatic
        fun instance() = palette
    }
}
