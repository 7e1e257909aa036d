package activitydetail

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.scheduleitem.ScheduleItemView
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.essence.fest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rootview.awaitMain
import rootview.openLink
import rootview.topScreen

/** The activity detail as a link opens it at start, over the bundled event data. */
@RunWith(RobolectricTestRunner::class)
class ActivityDetailTest {
    private fun showDetail(activityId: Long, check: (View) -> Any) {
        val launched = openLink("fest://Event.ActivityDetail?activityId=$activityId")
        val detail = (topScreen() as ActivityDetailFragment).requireView()
        // the progress until the activity is there, then its content
        awaitMain(10_000) { detail.findViewById<View>(R.id.content)!!.takeIf { it.isVisible } }
        assertFalse(detail.findViewById<View>(R.id.progress)!!.isVisible)
        check(detail)
        // Ending the launched screen here means the next showDetail call opens a new one.
        launched.pause().stop().destroy()
    }

    @Test
    fun anActivityShowsItsOneScheduleItemOnItsOwnAndSeveralAsAListAndItsWidgets() {
        showDetail(1) { detail ->
            assertEquals("The Lanterns", detail.findViewById<TextView>(R.id.detailTitle)!!.text.toString())
            val item = detail.findViewById<ScheduleItemView>(R.id.detailScheduleItemView)!!
            assertEquals(listOf(true, "The Lanterns live", "Main Stage"), listOf(item.isVisible, item.name.text.toString(), item.times.text.toString()))
            assertFalse(detail.findViewById<View>(R.id.scheduleItemsRecyclerView)!!.isVisible)
            val widgets = detail.findViewById<WidgetCollectionView>(R.id.detailWidgetCollectionView)!!
            // The block gives null until the widget adapter exists and holds exactly one item.
            awaitMain { widgets.adapter?.itemCount?.takeIf { it == 1 } }
        }
        showDetail(3) { detail ->
            assertFalse(detail.findViewById<View>(R.id.detailScheduleItemView)!!.isVisible)
            // items on two stages: a page each, each with its stage (no stage above the list)
            val list = detail.findViewById<RecyclerView>(R.id.scheduleItemsRecyclerView)!!
            // Gives null until the adapter's current list holds exactly two pages, then that list.
            val pages = awaitMain { (list.adapter as ScheduleAdapter).currentList.takeIf { it.size == 2 } }
            assertEquals(listOf("Brass Parade opening" to "Main Stage", "Brass Parade closing" to "Garden Stage"), pages.map { it.name to it.stage })
            // An exact width of 1000 with a height spec of 0 (unspecified), then a layout, creates
            // the view holders, so position 0 can be looked up.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1000, 400)
            assertEquals("Brass Parade opening", (list.findViewHolderForAdapterPosition(0)!!.itemView as ScheduleItemView).name.text.toString())
            assertFalse(detail.findViewById<View>(R.id.detailStageView)!!.isVisible)
        }
    }
}
