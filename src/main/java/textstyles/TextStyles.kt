package textstyles

import app.textstyle.StyleRoot

/** The text styles of the widget collection screen; its top bar's title is under "topBar", "title". */
object TextStyles {
    @JvmField
    val topBar = StyleRoot("widgetCollection")
}
