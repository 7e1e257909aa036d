/*
 * Reaches the text styles under the root "datePicker" through the path default.fonts.textStyles.
 */
package screens

import app.textstyle.StyleRoot
import app.textstyle.TextStyleIds
import app.textstyle.TextStyleSpec

/** The date pickers' text styles ("datePicker"). */
object Screens {
    @JvmField
    val default = Default()

    class Default {
        val fonts = Fonts()
    }

    class Fonts {
        /**
         * Built on first access and then reused.
         */
        val textStyles by lazy { DatePickerStyles() }
    }

    class DatePickerStyles : StyleRoot("datePicker") {
        /**
         * Hands key and id on to resolveStyle.
         */
        fun style(key: String, id: TextStyleIds): TextStyleSpec = resolveStyle(key, id)
    }
}
