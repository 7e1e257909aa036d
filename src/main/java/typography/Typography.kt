package typography

import app.textstyle.StyleNode
import app.textstyle.StyleRoot
import app.textstyle.TextStyleSpec

/** The text styles of the inbox screen: its top bar's title ("inbox", "topBar", "title") and its texts ("inbox", "fonts", <key>). */
class Typography {
    @JvmField
    val topBar = StyleRoot("inbox")

    @JvmField
    val fonts = Fonts(topBar)

    class Fonts(root: StyleRoot) : StyleNode(root, "fonts") {
        /** The style configured for [key], over the preset [id]. */
        fun style(key: String, id: TextStyleSpec.TextStyleIds): TextStyleSpec = resolveStyle(key, id)
    }

    companion object {
        @JvmField
        val instance = Typography()
    }
}

/** The text style of a screen's top bar title. */
class ToolbarFonts(typography: Typography) {
    val title = app.textstyle.TopBarStyle(typography.topBar)
}
