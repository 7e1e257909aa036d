package textstyle

import app.textstyle.StyleRoot
import app.textstyle.TopBarStyle

/** The text styles of a screen's top bar under [root] (its "topBar", "title"). */
class ToolbarStyleConfig(root: StyleRoot) {
    @JvmField
    val topBar = TopBarStyle(root)
}
