/*
 * Switches the schedule screen to its timeline and checks four things: card placement by time, the
 * my-schedule icon with its one-second guard against repeat taps, card reuse when the kept set
 * changes, and opening an item. cards walks the view tree for TimelineItemView instances and keys
 * them by title. Later lookups therefore compare the same card objects across updates with
 * assertSame.
 */
package app.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import app.timeline.TimelineItemView
import collections.ActivityCollection
import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import com.essence.fest.R
import di.resolver
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.Parameters
import rootview.awaitMain

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    /**
     * Stops at each card without searching inside it.
     */
    private fun View.cards(): List<TimelineItemView> = when (this) {
        is TimelineItemView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).cards() }
        else -> emptyList()
    }

    @Test
    fun cardsArePlacedByTheirTimesATapOpensTheItemItsIconKeepsItOnceASecondAndAnUpdateChangesOnlyItsCard() {
        val (controller, fragment) = startOnSchedule()
        val view = fragment.requireView()
        view.findViewById<SwitchCompat>(R.id.scheduleListTimelineToggle)!!.performClick()
        val timeline = view.findViewById<TimelineView>(R.id.scheduleListTimeline)!!
        fun cards() = timeline.cards().associateBy { it.binding.title.text.toString() }
        awaitMain(20000) { cards().takeIf { it.keys == setOf("Brass Parade opening", "Mira Solis acoustic", "The Lanterns live") } }
        assertEquals(View.VISIBLE, timeline.visibility)
        // The list is hidden while the timeline shows.
        assertEquals(View.GONE, view.findViewById<View>(R.id.scheduleListRecycler)!!.visibility)

        // a card starts at its start and ends 2 px before its end
        val lanterns = cards().getValue("The Lanterns live")
        // timeToPosition turns a time into an x offset; the card's left margin equals the offset
        // for its 20:00 start.
        val start = timeline.timeToPosition(ZonedDateTime.parse("2099-07-19T20:00:00+02:00"))
        assertEquals(start, (lanterns.layoutParams as FrameLayout.LayoutParams).leftMargin)
        // Width is the end offset minus the start offset minus 2, so the 20:00 to 21:30 card is 2
        // px narrower than its span.
        assertEquals(timeline.timeToPosition(ZonedDateTime.parse("2099-07-19T21:30:00+02:00")) - start - 2, lanterns.layoutParams.width)

        // its icon keeps it in my schedule; a second tap within a second is ignored; the update rebinds that card alone
        val mySchedule = resolver().resolve(ActivityCollection::class, "MySchedule", Parameters()) as ActivityCollection
        val before = cards()
        val normalTitle = lanterns.binding.title.currentTextColor
        lanterns.binding.myScheduleIcon.performClick()
        // The second tap comes within a second and is ignored, so id 10 stays in the set.
        lanterns.binding.myScheduleIcon.performClick()
        assertEquals(setOf(10L), mySchedule.ids.value)
        // The title colour changes once the card shows the item as kept.
        awaitMain { lanterns.takeIf { it.binding.title.currentTextColor != normalTitle } }
        // Every card is the same object as before the tap, so the update rebound a card rather
        // than rebuilding the views.
        before.forEach { (title, card) -> assertSame(card, cards()[title]) }
        // Moves the main looper one second forward, so the next tap is accepted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        lanterns.binding.myScheduleIcon.performClick()
        // That third tap removes the item again.
        assertEquals(emptySet<Long>(), mySchedule.ids.value)

        // my schedule with one item less: that card goes, the others stay
        mySchedule.add(10)
        mySchedule.add(30)
        view.findViewById<SwitchCompat>(R.id.scheduleListMyScheduleToggle)!!.performClick()
        awaitMain { cards().takeIf { it.keys == setOf("Brass Parade opening", "The Lanterns live") } }
        // Removing 30 drops its card, while the Lanterns card stays the same object.
        mySchedule.remove(30)
        awaitMain { cards().takeIf { it.keys == setOf("The Lanterns live") } }
        assertSame(lanterns, cards()["The Lanterns live"])

        // a tap opens the item
        lanterns.performClick()
        assertEquals("The Lanterns live", shownDetail())
        // Ends the activity that startOnSchedule started.
        controller.pause().stop().destroy()
    }
}
