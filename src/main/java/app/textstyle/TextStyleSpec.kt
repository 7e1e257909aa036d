package app.textstyle

import com.allevan.interfacekit.textstyle.subsystem.TextStyleConfiguration

/**
 * A text style to apply: the preset [textStyleId] and the configured styles that refine it, the first one that
 * sets a value winning.
 */
class TextStyleSpec(@JvmField val textStyleId: TextStyleIds, @JvmField val styles: List<TextStyleConfiguration.TextStyle>) {
    /** The preset styles of the configuration's default set. */
    enum class TextStyleIds { titleXL, titleL, titleM, titleS, titleXS, headlineM, headlineS, bodyXL, bodyL, bodyM, bodyS, bodyXS }
}

typealias TextStyleIds = TextStyleSpec.TextStyleIds
