package presenter

import android.view.View
import androidx.fragment.app.Fragment
import app.common.TextStyling
import app.textstyle.TextStyleIds
import app.textstyle.TopBarStyle
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import navigation.NavigationControls
import theme.ToolbarColors

/** The location list's top bar: its title, in the list's title colour and top bar text style. */
class LocationListPresenter(
    @Suppress("unused") private val fragment: Fragment,
    private val toolbar: KibaToolbar,
    private val colors: ToolbarColors,
    private val style: TopBarStyle,
    private val title: String,
) : NavigationControls {
    override fun setUp() {
        toolbar.visibility = View.VISIBLE
        toolbar.title.text = title
        toolbar.title.setTextColor(colors.title)
        TextStyling.applyTextStyle(toolbar.title, style.titleNode.resolveStyle(null, TextStyleIds.titleXS))
    }
}
