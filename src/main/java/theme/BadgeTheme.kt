package theme

import com.allevan.interfacekit.color.Color

/**
 * A node of the colour theme: its path is its ancestors' keys followed by its own; a colour is looked up by
 * that path and a sub-key through the bound colors.ColorResolver, with a default from [defaults] as fallback.
 */
abstract class BadgeTheme(@JvmField val parent: BadgeTheme?) {
    abstract fun getKey(): String

    /** The path of [subKey] under this node, root key first; a null sub-key adds nothing. */
    fun pathFor(subKey: String?): ArrayList<String> {
        val keys = parent?.pathFor(null) ?: ArrayList()
        keys.add(getKey())
        subKey?.let { keys.add(it) }
        return keys
    }

    fun colorsFor(subKey: String?): ArrayList<String> = pathFor(subKey)

    fun path(subKey: String?): ArrayList<String> = pathFor(subKey)

    /** A node under [parent] keyed [key]. */
    open class Node(parent: BadgeTheme?, private val key: String) : BadgeTheme(parent) {
        override fun getKey() = key
    }

    /** The theme's sections of the widgets. */
    class Sections : Node(null, "widgets") {
        @JvmField
        val jaltaVia = JaltaVia(this)

        /** The links-collection widget: its row text and its link button. */
        class JaltaVia(parent: BadgeTheme) : Node(parent, "linksCollection") {
            @JvmField
            val button = LinkButton(this)

            class LinkButton(parent: BadgeTheme) : Node(parent, "button") {
                @JvmField
                val background: StateColors = StateColors.Of(this, "background", defaults().surface.base, defaults().accent.base)
            }
        }
    }

    /** The onboarding's main card page: the card (its dots and its primary button) and the page's top bar. */
    class OnboardingMainCard : Node(null, "onboardingMainCard") {
        @JvmField
        val card = Card(this)

        class Card(parent: BadgeTheme) : Node(parent, "card") {
            @JvmField
            val dots = Node(this, "dots")

            @JvmField
            val button = Node(this, "button")
        }
    }

    companion object {
        private val palette = Defaults()

        @JvmField
        val instance = Sections()

        /** The onboarding's main card page. */
        @JvmField
        val onboardingMainCard = OnboardingMainCard()

        /** The default palette, used where the theme configures no colour. */
        @JvmStatic
        fun defaults(): Defaults = palette
    }

    /** The default colours, by group. */
    class Defaults {
        @JvmField val text = Text()
        @JvmField val textColors = TextColors()
        @JvmField val colors = Colors()
        @JvmField val palette = Palette()
        @JvmField val labels = Labels()
        @JvmField val accent = Accent()
        @JvmField val background = Background()
        @JvmField val surface = Surface()
        @JvmField val border = Border()
        @JvmField val divider = Divider()
        @JvmField val outline = Outline()
        @JvmField val neutral = Neutral()
        @JvmField val button = Button()
        @JvmField val cardColors = CardColors()
        @JvmField val iconColors = IconColors()
        @JvmField val icon = IconColors()
        @JvmField val shadow = Shadow()
        @JvmField val shadowColors = ShadowColors()
        @JvmField val shadows = Shadows()
        @JvmField val past = Past()
        @JvmField val future = Future()

        class Text {
            @JvmField val primary = PRIMARY_TEXT
            @JvmField val secondary = SECONDARY_TEXT
            @JvmField val accent = ACCENT
            @JvmField val onAccent = WHITE
            @JvmField val onButton = WHITE
            @JvmField val onHighlight = WHITE
        }

        class TextColors {
            @JvmField val primary = PRIMARY_TEXT
            @JvmField val body = PRIMARY_TEXT
            @JvmField val tertiary = TERTIARY_TEXT
        }

        class Colors {
            @JvmField val text = PRIMARY_TEXT
            @JvmField val tint = ACCENT
            @JvmField val background = WHITE
            @JvmField val label = SECONDARY_TEXT
        }

        class Palette {
            @JvmField val primary = ACCENT
            @JvmField val text = SECONDARY_TEXT
            @JvmField val title = PRIMARY_TEXT
            @JvmField val fallback = WHITE
        }

        class Labels { @JvmField val textColor = PRIMARY_TEXT }
        class Accent { @JvmField val base = ACCENT; @JvmField val primary = ACCENT }
        class Background { @JvmField val primary = WHITE }
        class Surface { @JvmField val base = SURFACE }
        class Border { @JvmField val base = BORDER }
        class Divider { @JvmField val color = BORDER }
        class Outline { @JvmField val border = BORDER; @JvmField val shadow = SHADOW }
        class Neutral { @JvmField val primary = TERTIARY_TEXT; @JvmField val shadow = SHADOW }
        class Button { @JvmField val background = ACCENT }
        class CardColors { @JvmField val secondary = WHITE }
        class IconColors { @JvmField val primary = ACCENT }
        class Shadow { @JvmField val card = SHADOW }
        class ShadowColors { @JvmField val secondary = SHADOW; @JvmField val standard = SHADOW }
        class Shadows { @JvmField val color = SHADOW }
        class Past { @JvmField val panelColor = SURFACE }
        class Future { @JvmField val backgroundColor = WHITE }

        private companion object {
            val PRIMARY_TEXT = Color(0xFF1C1B1F.toInt())
            val SECONDARY_TEXT = Color(0xFF49454F.toInt())
            val TERTIARY_TEXT = Color(0xFF938F99.toInt())
            val ACCENT = Color(0xFF6750A4.toInt())
            val WHITE = Color(0xFFFFFFFF.toInt())
            val SURFACE = Color(0xFFF3EDF7.toInt())
            val BORDER = Color(0xFFCAC4D0.toInt())
            val SHADOW = Color(0x40000000)
        }
    }
}
