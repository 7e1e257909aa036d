package app.theme

import theme.BadgeTheme
import theme.StateColors

/** The colour theme of the schedule's timeline ("timeline"): its cards and its stage headers. */
class ThemeConfiguration {
    val timeline = Timeline()

    class Timeline : BadgeTheme.Node(null, "timeline") {
        /** A card of an item in my schedule (title, subtitle, myScheduleIcon, border, background). */
        val myScheduleCard = Card(this, "myScheduleCard", defaults().accent.primary)

        /** A card of another item. */
        val normalCard = Card(this, "normalCard", defaults().surface.base)

        /** A stage header (title, background, shadow). */
        val stage = Part(this, "stage")
    }

    open class Part(parent: BadgeTheme, key: String) : BadgeTheme.Node(parent, key) {
        fun colorKeys(subKey: String): ArrayList<String> = pathFor(subKey)
    }

    class Card(parent: BadgeTheme, key: String, background: com.allevan.interfacekit.color.Color) : Part(parent, key) {
        val background: StateColors = StateColors.Of(this, "background", background, background)
    }

    companion object {
        @JvmField
        val current = ThemeConfiguration()
    }
}
