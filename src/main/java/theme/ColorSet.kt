package theme

import com.allevan.interfacekit.color.Color

/** A node of the colour theme whose colours are looked up by sub-key ([keysFor] is the path of one). */
open class ColorSet(parent: BadgeTheme?, key: String) : BadgeTheme.Node(parent, key) {
    fun keysFor(subKey: String): ArrayList<String> = pathFor(subKey)

    companion object {
        private val palette = Defaults()

        /** The default colours of the timeline's hours and indicators. */
        fun defaults(): Defaults = palette
    }

    class Defaults {
        @JvmField val label = Shade(BadgeTheme.defaults().text.secondary)
        @JvmField val line = Shade(BadgeTheme.defaults().border.base)
        @JvmField val indicator = Shade(BadgeTheme.defaults().accent.primary, BadgeTheme.defaults().outline.border)

        class Shade(@JvmField val primary: Color, @JvmField val secondary: Color = primary)
    }
}
