package typography

import app.textstyle.StyleRoot

/** The text styles of the links-collection widget's rows. */
class StyleConfig {
    @JvmField
    val textStyles = StyleRoot("linksCollection")

    companion object {
        @JvmField
        val current = StyleConfig()
    }
}
