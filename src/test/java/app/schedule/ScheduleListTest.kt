/*
 * Drives the schedule list screen on the bundled data through its date bar, genre filter,
 * my-schedule toggle and row taps. rows reads the titles of schedule rows from the adapter's
 * current list. row scrolls a title's position into view and waits for its view holder, because
 * RecyclerView only has holders for rows on screen. Each state change is awaited until the rows or
 * the date bar reach the expected state. The first wait gets a longer limit (20000) while the data
 * loads.
 */
package app.schedule

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ui.DateBar
import app.schedule.ui.ScheduleListAdapter
import app.filter.FilterSelector
import filtering.FilteringBar
import filtering2.FilteringState
import collections.ActivityCollection
import com.essence.fest.R
import di.resolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters
import rootview.awaitMain
import schedule2.ScheduleListItem.ScheduleRowItem

@RunWith(RobolectricTestRunner::class)
class ScheduleListTest {
    @Test
    fun theBundledScheduleShowsADaysRowsByTheDateBarAndMyScheduleAndARowOpensOrKeepsItsItem() {
        val (controller, fragment) = startOnSchedule()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.scheduleListRecycler)!!
        // Only ScheduleRowItem entries count; other item kinds in the list are dropped.
        fun rows() = (list.adapter as ScheduleListAdapter).currentList.filterIsInstance<ScheduleRowItem>().map { it.title }
        fun row(title: String): View {
            // indexOfFirst gives -1 when no row has the title.
            val position = (list.adapter as ScheduleListAdapter).currentList.indexOfFirst { (it as? ScheduleRowItem)?.title == title }
            list.scrollToPosition(position)
            return awaitMain { list.findViewHolderForAdapterPosition(position)?.itemView }
        }
        val dateBar = view.findViewById<DateBar>(R.id.scheduleListDatePicker)!!

        // the first day of the bundled data is selected: its items in order of their start
        awaitMain(20000) { rows().takeIf { it == listOf("Brass Parade opening", "Mira Solis acoustic", "The Lanterns live") } }
        // The bundled data spans two days, Sun 19 and Mon 20.
        assertEquals(listOf("Sun 19", "Mon 20"), dateBar.finite.texts())

        // the filter bar's "Genre" opens its selector; an option narrows the rows and the days
        view.findViewById<FilteringBar>(R.id.scheduleListFilteringBar)!!.let { bar -> awaitMain { bar.findViewByText("Genre") } }.performClick()
        // The selector opens as a single FilterSelector child fragment.
        awaitMain { fragment.childFragmentManager.fragments.filterIsInstance<FilterSelector>().singleOrNull() }
        val handler = fragment.viewModel.filters
        // The first option of the genre checkbox filter, which leaves only The Lanterns live.
        val rock = (handler.stateFlow().value.state!!.filters["genre"] as FilteringState.FilterAction.CheckBoxAction).options[0]
        handler.update(FilteringState.FilterUpdate("genre", FilteringState.FilterUpdate.UpdateAction.ToggleCheckBoxOption(rock)))
        // With the option on, one row remains and the date bar switches to its one-day view.
        awaitMain { rows().takeIf { it == listOf("The Lanterns live") } }
        awaitMain { dateBar.oneDay.takeIf { it.visibility == View.VISIBLE } }
        // Reset clears the genre, so the two-day bar comes back.
        handler.update(FilteringState.FilterUpdate("genre", FilteringState.FilterUpdate.UpdateAction.ResetAction.INSTANCE))
        awaitMain { dateBar.finite.takeIf { it.visibility == View.VISIBLE } }
        // radio_2 selects the second day, whose rows are the closing parade and the late set.
        dateBar.finite.findViewById<View>(R.id.radio_2)!!.performClick()
        awaitMain { rows().takeIf { it == listOf("Brass Parade closing", "Night Owls late set") } }

        // a row's button keeps its item in my schedule; my schedule shows it alone, on its one day, without filters
        row("Brass Parade closing").findViewById<Button>(R.id.scheduleRowAction)!!.performClick()
        val mySchedule = resolver().resolve(ActivityCollection::class, "MySchedule", Parameters()) as ActivityCollection
        // Id 31 is the item behind the closing parade row.
        assertEquals(setOf(31L), mySchedule.ids.value)
        view.findViewById<SwitchCompat>(R.id.scheduleListMyScheduleToggle)!!.performClick()
        awaitMain { rows().takeIf { it == listOf("Brass Parade closing") } }
        awaitMain { dateBar.oneDay.takeIf { it.visibility == View.VISIBLE } }
        // With my schedule on, the filtering bar is gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.scheduleListFilteringBar)!!.visibility)

        // a tap on a row opens its item's detail
        row("Brass Parade closing").performClick()
        assertEquals("Brass Parade closing", shownDetail())
        // Ends the activity that startOnSchedule started.
        controller.pause().stop().destroy()
    }
}
