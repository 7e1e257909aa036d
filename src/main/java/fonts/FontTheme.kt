package fonts

import app.textstyle.StyleRoot
import app.textstyle.TextStyleIds
import app.textstyle.TextStyleSpec

/** The text styles of the onboarding's project-switching page. */
class FontTheme : StyleRoot("projectSwitching") {
    /** The style configured for [subKey], else the preset [id]. */
    fun resolve(subKey: String, id: TextStyleIds): TextStyleSpec = resolveStyle(subKey, id)

    companion object {
        val current = FontTheme()
    }
}
