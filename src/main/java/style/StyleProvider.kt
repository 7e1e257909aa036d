package style

import app.textstyle.TextStyleNode
import app.typography.TextStylesConfiguration

/** The text styles the timeline's hour labels take ("timeline", "hours"). */
class StyleProvider {
    @JvmField
    val typography = Typography()

    class Typography {
        @JvmField
        val textStyles: TextStyleNode = TextStylesConfiguration.current.timeline.hours
    }

    companion object {
        @JvmField
        val current = StyleProvider()
    }
}
