package mapsstyles

import app.textstyle.StyleRoot

/** The maps screens' text styles: their top bar's ("maps"). */
object MapsStyles {
    @JvmField
    val toolbar = StyleRoot("maps")
}
