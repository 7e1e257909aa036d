package app.theme

import theme.BadgeTheme
import theme.StateColors

/** The colour theme of the image-collection widget's cells; its companion's theme is the filter selector's. */
class BadgeThemes {
    val theme: BadgeTheme get() = imageCollection

    private val imageCollection = BadgeTheme.Node(BadgeTheme.instance, "imageCollection")

    class Parts {
        /** The filter selector ("filterSelector"): its headers' "title" and its options. */
        class Selector : BadgeTheme.Node(null, "filterSelector") {
            @JvmField
            val option = TextPart(this)
        }

        /** An option of the filter selector: its "name" and its checkbox's "buttonColor" (selected: checked). */
        class TextPart(parent: BadgeTheme) : BadgeTheme.Node(parent, "option") {
            fun colorKeys(subKey: String): ArrayList<String> = pathFor(subKey)

            @JvmField
            val buttonColor: StateColors = StateColors.Of(this, "buttonColor", defaults().border.base, defaults().accent.base)
        }
    }

    companion object {
        @JvmField
        val instance = BadgeThemes()

        @JvmField
        val theme = Parts.Selector()
    }
}
