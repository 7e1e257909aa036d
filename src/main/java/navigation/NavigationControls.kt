package navigation

import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import app.textstyle.TopBarStyle
import colors.ButtonTintProvider
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar

/** How a screen offers the way back: set up once its view is made. */
interface NavigationControls {
    fun setUp()
}

/** Goes back from [fragment]: the activity's back press, which pops the screen off the navigation. */
private fun navigateBack(fragment: Fragment) {
    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** Standalone buttons over the screen: back (shown, tinted) and close (for presented screens, hidden here). */
class ButtonsNavigationStrategy(
    private val fragment: Fragment,
    private val backButton: View,
    private val closeButton: View,
    private val tint: ButtonTintProvider,
) : NavigationControls {
    override fun setUp() {
        backButton.visibility = View.VISIBLE
        backButton.backgroundTintList = tint.tint()
        backButton.setOnClickListener { navigateBack(fragment) }
        closeButton.visibility = View.GONE
    }
}

/** The screen's top bar, with a back button first on its left. */
class ToolbarNavigationStrategy(
    private val fragment: Fragment,
    private val toolbar: KibaToolbar,
    private val tint: ButtonTintProvider,
    private val titleStyle: TopBarStyle,
) : NavigationControls {
    override fun setUp() {
        toolbar.visibility = View.VISIBLE
        val back = ImageButton(toolbar.context).apply {
            setImageResource(android.R.drawable.ic_menu_revert)
            imageTintList = tint.tint()
            contentDescription = "Back"
            setOnClickListener { navigateBack(fragment) }
        }
        toolbar.buttons(KibaToolbar.Side.LEFT).addView(back, 0)
        app.common.TextStyling.applyTextStyle(toolbar.title, titleStyle.titleNode.resolveStyle(null, app.textstyle.TextStyleIds.titleXS))
    }
}
