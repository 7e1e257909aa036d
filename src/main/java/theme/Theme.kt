package theme

import com.allevan.interfacekit.color.DefaultColors
import colors.ButtonTintProvider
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

        /** The background colour, as the full-screen media screen asks for it. */
        fun backgroundColor(): Int = backgroundColor

        /** The tint of the screen's navigation buttons. */
        fun navigationColors(): ButtonTintProvider = ButtonTintProvider(this)
    }

    /** The screen's background colour. */
    fun backgroundColor(): Int = palette.backgroundColor
}
