package theme

import com.allevan.interfacekit.color.DefaultColors
import colors.ColorResolver
import di.AppContainer

/** The colours of a screen's frame: its background and status bar. */
object Theme {
    @JvmField
    val palette = Palette()

    class Palette : BadgeTheme.Node(null, "screen") {
        val backgroundColor: Int
            get() = ColorResolver.resolve(AppContainer.get(), pathFor("background"), defaults().background.primary)

        val statusBar = DefaultColors.StatusBar(DefaultColors.StatusBar.Style.DARK)
    }
}
