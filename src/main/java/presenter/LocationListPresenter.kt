package presenter

import android.view.View
import androidx.fragment.app.Fragment
import app.common.CommonHelpers
import app.common.TextStyling
import app.textstyle.TextStyleIds
import app.textstyle.TopBarStyle
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import di.AppContainer
import navigation.NavigationControls
import theme.BadgeTheme
import theme.ToolbarColors

/** The location list's top bar: its title, in the list's colours and top bar text style. */
class LocationListPresenter(
    @Suppress("unused") private val fragment: Fragment,
    private val toolbar: KibaToolbar,
    private val colors: ToolbarColors,
    private val style: TopBarStyle,
    private val title: String,
) : NavigationControls {
    override fun setUp() {
        val scope = AppContainer.get()
        toolbar.visibility = View.VISIBLE
        toolbar.title.text = title
        toolbar.setBackgroundColor(CommonHelpers.resolveColor(scope, colors.pathFor("background"), BadgeTheme.defaults().background.primary))
        toolbar.title.setTextColor(CommonHelpers.resolveColor(scope, colors.pathFor("title"), BadgeTheme.defaults().text.primary))
        TextStyling.applyTextStyle(toolbar.title, style.titleNode.resolveStyle(null, TextStyleIds.titleXS))
    }
}
