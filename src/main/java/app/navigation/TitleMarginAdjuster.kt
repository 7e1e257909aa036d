/*
 * Places a title view below a navigation close button by rewriting its constraint-layout margins.
 * As a Runnable it reads button.bottom, which is only meaningful after the button has been laid
 * out.
 */
package app.navigation

import androidx.constraintlayout.widget.ConstraintLayout
import com.essence.fest.R
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton
import databinding.TitleHolder
import navigation.NavigationFragment
import ui.ShadowHelper

/**
 * Positions the title just below the close button.
 */
class TitleMarginAdjuster(
    val button: NavigateCloseButton,
    val titleHolder: TitleHolder,
    val fragment: NavigationFragment
) : Runnable {
    override fun run() {
        titleHolder.title.apply {
            val toolbarCorrectMargin = fragment
                .resources
                .getDimension(R.dimen.navigate_button_margin)

            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(
                    ShadowHelper.dp(16.0f),
                    (button.bottom - toolbarCorrectMargin + ShadowHelper.dp(4.0f)).toInt(),
                    ShadowHelper.dp(16.0f),
                    0
                )
            }
        }
    }
}
