/*
 * Starts MainActivity from a clean root state and opens the Locations tab. The test checks the row
 * order, the search dialog's placeholder and the filter selector, then taps a row through to its
 * detail. rows lays the whole list out at a fixed size and takes each row's first visible text.
 * Dialogs are dismissed before the next step, so getLatestDialog refers to the intended one.
 */
package locationlist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rootview.RootViewStateHolder
import com.allevan.app.MainActivity
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import com.essence.fest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rootview.awaitMain
import start.StartCommand

@RunWith(RobolectricTestRunner::class)
class LocationListTest {
    /**
     * Keeps only texts that are shown and not empty, so hidden or blank views never count as a
     * row's first text.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOfNotNull(text.toString().takeIf { isShown && it.isNotEmpty() })
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    /** The first text of each row, the whole list laid out. */
    private fun RecyclerView.rows(): List<String> {
        // An exact 1000 by 5000 size gives the list room to create all its rows; first() throws if
        // a row has no visible text.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 5000)
        ShadowLooper.idleMainLooper()
        return (0 until childCount).map { getChildAt(it).texts().first() }
    }

    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun noRootYet() {
        // Clears the shared root state before each test so MainActivity builds its root afresh.
        RootViewStateHolder.stateFlow.value = null
    }

    @After
    fun closeTheActivity() {
        // Safe calls cover a test that failed before launching.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun theTabListsTheLocationsByNameWithItsSectionTheFilterNarrowsThemAndATapOpensTheDetail() {
        launched = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val screen = launched!!.get().window.decorView
        awaitMain { screen.texts().takeIf { "Locations" in it } }
        StartCommand.tap(screen, "Locations")
        val list = screen.findViewById<RecyclerView>(R.id.locationlistRvList)!!
        // Location names come first alphabetically; then a section's text precedes its two
        // locations.
        assertEquals(
            listOf("Food Court", "Main Stage", "Tent Stage", "First aid and the info point are open all day.", "First Aid", "Info Point"),
            list.rows(),
        )

        // the search button opens the search, its field showing the placeholder
        screen.findViewById<KibaToolbar>(R.id.locationlistToolbar)!!.buttons(KibaToolbar.Side.RIGHT).getChildAt(0).performClick()
        assertEquals("Search locations", awaitMain { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.search_field)?.hint?.toString() })
        // Dismissed so the filter's dialog becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss()

        // the filter bar's selector narrows the rows
        StartCommand.tap(screen, "Kind")
        StartCommand.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Services")
        // With Services chosen, only First Aid and Info Point remain, now followed by the section
        // text.
        assertEquals(listOf("First Aid", "Info Point", "First aid and the info point are open all day."), list.rows())
        StartCommand.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Services")
        ShadowDialog.getLatestDialog().dismiss()

        StartCommand.tap(screen, "Food Court")
        // The detail is recognised once Food Court is on screen and Main Stage is not, meaning the
        // list has been replaced.
        val detail = awaitMain { screen.texts().takeIf { "Food Court" in it && "Main Stage" !in it } }
        assertTrue("Street food and drinks" in detail)
    }
}
