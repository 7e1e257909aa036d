package app.theme

import theme.BadgeTheme

/** The colour theme of the image-collection widget's cells. */
class BadgeThemes {
    val theme: BadgeTheme = BadgeTheme.Node(BadgeTheme.instance, "imageCollection")

    companion object {
        @JvmField
        val instance = BadgeThemes()
    }
}
