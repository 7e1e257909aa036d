package app.typography

import app.textstyle.StyleNode
import app.textstyle.StyleRoot

/** The text styles of the filter selector ("filterSelector"): its headers' "title" and its options' "option.name". */
class Typography {
    class Styles : StyleRoot("filterSelector") {
        @JvmField
        val option = StyleNode(this, "option")
    }

    companion object {
        @JvmField
        val styles = Styles()
    }
}
