package palette

import app.viewclick.FiltersTheme
import colors.ColorResolver
import com.allevan.interfacekit.color.DefaultColors
import di.AppContainer
import theme.BadgeTheme
import theme.Theme

/** The colours of the activities list ("activitiesList"): its background, separators, empty view and filter bar. */
class Palette : BadgeTheme.Node(null, "activitiesList") {
    @JvmField
    val emptyView = Node(this, "emptyView")

    @JvmField
    val filters = FiltersTheme(this)

    fun background(): Int = ColorResolver.resolve(AppContainer.get(), pathFor("background"), defaults().background.primary)

    fun statusBar(): DefaultColors.StatusBar = Theme.palette.statusBar

    companion object {
        @JvmField
        val main = Palette()
    }
}
