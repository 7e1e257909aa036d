package app.typography

import app.textstyle.StyleNode
import app.textstyle.StyleRoot

/** The text styles of the schedule's timeline ("timeline"): its cards, its stage headers and its hours. */
class TextStylesConfiguration {
    val timeline = Timeline()

    class Timeline : StyleRoot("timeline") {
        val myScheduleCard = StyleNode(this, "myScheduleCard")
        val normalCard = StyleNode(this, "normalCard")
        val stage = StyleNode(this, "stage")
        val hours = StyleNode(this, "hours")
    }

    companion object {
        @JvmField
        val current = TextStylesConfiguration()
    }
}
