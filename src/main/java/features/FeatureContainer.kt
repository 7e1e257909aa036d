package features

import app.textstyle.StyleNode
import app.textstyle.StyleRoot

/** The text styles of the screens' features. */
object FeatureContainer {
    @JvmField
    val textStyles = TextStyleRoots()

    class TextStyleRoots {
        @JvmField
        val badges = Badges()
    }

    /** The badges screen: a badge's title (sub-keys "unlocked" and "locked"). */
    class Badges : StyleRoot("badges") {
        @JvmField
        val badgeTitle = StyleNode(this, "badgeTitle")
    }
}
