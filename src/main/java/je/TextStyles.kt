package je

import app.textstyle.StyleRoot

/** The text styles of the image-collection widget's cells. */
class TextStyles {
    val styles = StyleRoot("imageCollection")

    companion object {
        @JvmField
        val instance = TextStyles()
    }
}
