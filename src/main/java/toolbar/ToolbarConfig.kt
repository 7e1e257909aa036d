package toolbar

import androidx.fragment.app.Fragment
import colors.ToolbarColorsConfig
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import navigation.NavigationControls
import navigation.ToolbarNavigationStrategy
import textstyle.ToolbarStyleConfig

/** A screen's top bar as its navigation controls. */
interface ToolbarConfig : NavigationControls

/** The top bar [toolbar] of [fragment] with its [title], the way back, and the given colours and text style. */
class ToolbarConfigImpl(
    private val fragment: Fragment,
    private val toolbar: KibaToolbar,
    private val colors: ToolbarColorsConfig,
    private val styles: ToolbarStyleConfig,
    private val title: String?,
) : ToolbarConfig {
    override fun setUp() {
        toolbar.title.text = title
        ToolbarNavigationStrategy(fragment, toolbar, colors.buttons, styles.topBar).setUp()
    }
}
