package theme

import app.viewclick.FiltersConfig
import app.textstyle.StyleRoot

/** The interface kit's shared text styles: the filter bar's ("filtering"). */
object InterfaceTheme {
    @JvmField
    val filtering = Filtering()

    class Filtering {
        val barStyle = FiltersConfig(StyleRoot("filtering"))
    }
}
