package style

import app.textstyle.TextStyleNode
import app.typography.TextStylesConfiguration

/** The text styles the timeline's hour labels take ("timeline", "hours"). */
class StyleProvider {
    val typography = Typography()

    class Typography {
        val textStyles: TextStyleNode = TextStylesConfiguration.current.timeline.hours
    }

    companion object {
        @JvmField
        val current = StyleProvider()
    }
}
