/*
 * Drives a filter selector end to end. A FilteringInfo with base predicate "TAG activity" and one
 * checkbox filter is decoded, and a StateFilteringHandler is resolved in default mode. The bar's
 * single filter is tapped to show the selector in a real FragmentActivity, then its RecyclerView
 * rows are laid out by hand and clicked. Each click must change the handler's predicate right
 * away, while the checked states follow only after the adapter's diff, so those are polled. Reset
 * brings the predicate back to the base tag.
 */
package app.filter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringHandler.Mode
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringPredicate.Logic
import com.allevan.interfacekit.filtering.FilteringPredicate.Operator.AND
import com.allevan.interfacekit.filtering.FilteringPredicate.Tag
import com.essence.fest.R
import di.resolver
import filtering.filteringBarData
import filtering2.StateFilteringHandler
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.Parameters
import rootview.awaitMain

/** The filter selector over a list's filtering, opened from the filter bar's tap as a list opens it. */
@RunWith(RobolectricTestRunner::class)
class FilterSelectorTest {
    @Test
    fun barTapOpensTheSelectorWhoseOptionTapNarrowsTheList() {
        val json = resolver().resolve(Json::class, Unit, Parameters()) as Json
        // The genre filter joins its options with OR and each option adds a TAG predicate; Rock is
        // option 1 and Jazz option 2 in the rows below.
        val info = json.decodeFromString<FilteringInfo>("""{"predicate": "TAG activity", "filters": {"genre": {"type": "checkbox",
            "label": "Genre", "operator": "OR", "options": [{"label": "Rock", "predicate": "TAG rock"}, {"label": "Jazz", "predicate": "TAG jazz"}]}}}""")
        // Parameters carry the mode and the filtering info per mode; the result is cast to
        // StateFilteringHandler to read its stateFlow.
        val handler = resolver().resolve(FilteringHandler::class, Unit, Parameters(Mode.DEFAULT, mapOf(Mode.DEFAULT to info))) as StateFilteringHandler
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The callback shows the selector for the tapped filter id; the !! fails the test if the
        // state gives no bar data, and single() requires exactly one filter in the bar.
        handler.stateFlow().value.filteringBarData { id -> FilterSelector.show(activity.supportFragmentManager, handler, listOf(id)) }!!
            .filters.single().onTap.invoke()
        // Lets the pending fragment transaction run so the selector can be found by its tag.
        ShadowLooper.idleMainLooper()

        val selector = activity.supportFragmentManager.findFragmentByTag("FilterSelector") as FilterSelector
        val list = selector.requireView().requireViewById<RecyclerView>(R.id.filter_selector_list)
        // Measures and lays the list out in a 1000 by 2000 area so every row has a view holder;
        // findViewHolderForAdapterPosition would return null for rows that were not laid out.
        fun rows(): List<View> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }
        assertEquals("Genre", (rows()[0] as TextView).text.toString())
        assertEquals(listOf(false, false), rows().drop(1).map { (it as FilterOptionView).isChecked })

        // Row 0 is the "Genre" header, so row 2 is the Jazz option; with only Jazz chosen, the
        // predicate becomes the base tag ANDed with jazz.
        rows()[2].performClick()
        assertEquals(Logic(Tag("activity"), AND, Tag("jazz")), handler.stateFlow().value.predicate)
        // The rows follow once the adapter's list diff is done.
        awaitMain { rows().drop(1).map { (it as FilterOptionView).isChecked }.takeIf { it == listOf(false, true) } }

        selector.requireView().requireViewById<View>(R.id.filter_selector_reset).performClick()
        assertEquals(Tag("activity"), handler.stateFlow().value.predicate)
    }
}
