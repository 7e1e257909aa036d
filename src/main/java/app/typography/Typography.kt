package app.typography

import app.textstyle.StyleNode
import app.textstyle.StyleRoot
import app.textstyle.TextStyleIds
import app.textstyle.TextStyleNode
import app.textstyle.TextStyleSpec
import app.viewclick.FiltersConfig

/**
 * The text styles of the filter selector ("filterSelector"): its headers' "title" and its options' "option.name";
 * and of the activities list ("activitiesList"): its empty view's title and subtitle, its filter bar.
 */
class Typography {
    class Styles : StyleRoot("filterSelector") {
        @JvmField
        val option = StyleNode(this, "option")
    }

    class Main : StyleRoot("activitiesList") {
        @JvmField
        val emptyView = EmptyView(this)

        @JvmField
        val filters = FiltersConfig(this)
    }

    class EmptyView(parent: TextStyleNode) : StyleNode(parent, "emptyView") {
        /** The style configured for [key] of the empty view, else the preset [id]. */
        fun style(key: String, id: TextStyleIds): TextStyleSpec = resolveStyle(key, id)
    }

    companion object {
        @JvmField
        val styles = Styles()

        @JvmField
        val main = Main()
    }
}
