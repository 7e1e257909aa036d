package theming

import colors.ColorResolver
import di.AppContainer
import theme.BadgeTheme

/** The date pickers' colours ("datePicker"): their background and label. */
object Themes {
    @JvmField
    val default = DatePicker()

    class DatePicker : BadgeTheme.Node(null, "datePicker") {
        /** The background ("background"). */
        val default = Background(this)

        /** The colours by key. */
        val colors = Keys(this)
    }

    class Background(private val parent: BadgeTheme) {
        fun color(): Int = ColorResolver.resolve(AppContainer.get(), parent.pathFor("background"), BadgeTheme.defaults().background.primary)
    }

    class Keys(private val parent: BadgeTheme) {
        fun keyPath(key: String): ArrayList<String> = parent.pathFor(key)
    }
}
