package theme

import android.content.res.ColorStateList
import colors.ColorResolver
import com.allevan.interfacekit.color.Color
import di.AppContainer

/** A theme node with a colour for the normal state and one for the selected state (sub-key "selected"). */
abstract class StateColors(parent: BadgeTheme) : BadgeTheme(parent) {
    abstract fun getDefaultColor(): Color

    abstract fun getSelectedColor(): Color

    fun toColorStateList(): ColorStateList {
        val scope = AppContainer.get()
        val selected = ColorResolver.resolve(scope, pathFor("selected"), getSelectedColor())
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(selected, selected, ColorResolver.resolve(scope, pathFor(null), getDefaultColor()))
        )
    }

    /** State colours under [parent] keyed [key]. */
    class Of(parent: BadgeTheme, private val key: String, private val normal: Color, private val selected: Color) :
        StateColors(parent) {
        override fun getKey() = key
        override fun getDefaultColor() = normal
        override fun getSelectedColor() = selected
    }
}
