package topbar

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import navigation.NavigationControls
import navigation.ToolbarNavigationStrategy
import theme.ToolbarColors
import typography.ToolbarFonts

/** A screen's top bar with its title: the toolbar's way back, and the title in the top bar's colour. */
class ToolbarTopBar(
    private val fragment: Fragment,
    private val toolbar: KibaToolbar,
    private val colors: ToolbarColors,
    private val fonts: ToolbarFonts,
    private val title: String?,
) : NavigationControls {
    override fun setUp() {
        ToolbarNavigationStrategy(fragment, toolbar, colors.tint, fonts.title).setUp()
        toolbar.title.text = title
        toolbar.title.setTextColor(colors.title)
    }
}
