/*
 * Colours a page's top bar and its title from configuration paths, falling back to the theme
 * defaults, styles the title with the titleXS preset unless one is configured, and pads the bar by
 * the status bar's height.
 */
package toolbar

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import app.common.CommonHelpers
import app.common.TextStyling
import app.textstyle.TextStyleIds
import app.textstyle.TopBarStyle
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import di.AppContainer
import insets.InsetsHandler
import theme.BadgeTheme
import theme.TopBarColors

/** A page's top bar under the status bar: padded by the status bar's height, coloured and its title styled. */
class ToolbarInsetsHandler(
    private val fragment: Fragment,
    private val toolbar: KibaToolbar,
    private val colors: TopBarColors,
    private val style: TopBarStyle,
) : InsetsHandler {
    override fun apply() {
        val scope = AppContainer.get()
        toolbar.setBackgroundColor(CommonHelpers.resolveColor(scope, colors.pathFor("background"), BadgeTheme.defaults().background.primary))
        toolbar.title.setTextColor(CommonHelpers.resolveColor(scope, colors.pathFor("title"), BadgeTheme.defaults().text.primary))
        TextStyling.applyTextStyle(toolbar.title, style.titleNode.resolveStyle(null, TextStyleIds.titleXS))
        // Top padding is replaced, not added, on each pass, so repeated insets never stack; the
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        // Asks for a fresh insets pass so the padding applies now; without a fragment view,
        // nothing is requested.
        fragment.view?.let(ViewCompat::requestApplyInsets)
    }
}
