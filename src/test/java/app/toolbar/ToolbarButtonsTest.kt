/*
 * Builds a toolbar and a title layout inside a bare fragment activity, then runs the button
 * routines and the title margin routine against a navigation fragment attached to that activity.
 * The first test checks which side of the toolbar each image button lands on and in what order.
 * The second test checks the margins the title gets from the close button's laid-out bounds.
 */
package app.toolbar

import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.navigation.TitleMarginAdjuster
import com.allevan.interfacekit.topbar.TopBarButton
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import com.allevan.interfacekit.ui.views.navigationcontrols.NavigateCloseButton
import com.essence.fest.R
import databinding.TitleHolder
import kotlinx.coroutines.runBlocking
import navigation.NavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.ShadowHelper

@RunWith(RobolectricTestRunner::class)
class ToolbarButtonsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own set-up activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * commitNow attaches the fragment right away, before any test passes it to the routines.
     */
    private val fragment = NavigationFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun imageButtonsArePlacedOnTheirSideAtTheirPosition() = runBlocking {
        val toolbar = KibaToolbar(activity)
        // Both right-side buttons ask for position 0, and the later one ends up first in the row,
        // which is why "share" is expected before "search".
        RightTopBarButtonCoroutine(toolbar, TopBarButton.ImageButton("search", "search"), 0, fragment).run()
        RightTopBarButtonCoroutine(toolbar, TopBarButton.ImageButton("share", "share"), 0, fragment).run()
        // Position 5 on an empty left row still gives a row with the one button.
        LeftTopBarButtonCoroutine(toolbar, TopBarButton.ImageButton("menu", "menu"), 5, fragment).run()

        // Reads each child's content description, which the routines set from the name given to
        // the button.
        fun names(side: KibaToolbar.Side) = toolbar.buttons(side).let { row ->
            (0 until row.childCount).map { (row.getChildAt(it) as ImageButton).contentDescription.toString() }
        }
        assertEquals(listOf("menu"), names(KibaToolbar.Side.LEFT))
        assertEquals(listOf("share", "search"), names(KibaToolbar.Side.RIGHT))
    }

    @Test
    fun titleIsPlacedJustBelowTheCloseButton() {
        val title = TextView(activity)
        val layout = ConstraintLayout(activity).apply { addView(title, ConstraintLayout.LayoutParams(0, 0)) }
        // Laying out the close button from top 0 to bottom 120 gives it a 120-pixel bottom edge,
        // which the expected top margin starts from.
        val close = NavigateCloseButton(activity).apply { layout(0, 0, 40, 120) }

        TitleMarginAdjuster(close, TitleHolder(layout, title), fragment).run()

        val params = title.layoutParams as ConstraintLayout.LayoutParams
        val margin = activity.resources.getDimension(R.dimen.navigate_button_margin)
        // The expected top margin is the close button's bottom (120) minus the navigate button
        // margin plus 4 dp, truncated to an int. For example, with a 16-pixel margin and 4 dp
        // equal to 4 pixels, the result would be 108.
        assertEquals((120 - margin + ShadowHelper.dp(4f)).toInt(), params.topMargin)
        assertEquals(ShadowHelper.dp(16f), params.leftMargin)
        assertEquals(ShadowHelper.dp(16f), params.rightMargin)
    }
}
