/*
 * Robolectric tests of the reminders sheet. The first test checks that picking an interval stores
 * it as a string under ScheduleControllerImpl.REMINDER_INTERVAL and enqueues the unique work named
 * by workName(100). It also checks that -1 cancels that work and removes the sheet. The second
 * test opens the sheet from the schedule's toolbar, checks how back behaves in each tab, and
 * checks that the stored interval is still checked when the sheet is reopened. Each asynchronous
 * result is awaited through awaitMain, which idles the main looper and polls the lambda until it
 * returns non-null or five seconds pass.
 */
package reminders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.schedule.startOnSchedule
import app.schedule.texts
import collections.ActivityCollection
import com.essence.fest.R
import config.ConfigLoader
import di.resolver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preferences.Preferences
import registration.Parameters
import rootview.awaitMain
import schedule.ScheduleControllerImpl
import start.StartCommand

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * Resolves a binding from the app container. The qualifier defaults to Unit for the
     * unqualified binding, and the result is cast to the requested class, so a binding of another
     * type throws here.
     */
    private fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        type.java.cast(resolver().resolve(type, qualifier, Parameters()))

    /** The choices of the screen in the sheet, once it shows them. */
    private fun RemindersSheet.choices(): List<RadioButton> {
        // singleOrNull yields null while the sheet holds no child fragment or several of them, so
        // awaitMain keeps polling until exactly one is there.
        val screen = awaitMain { childFragmentManager.fragments.singleOrNull() as RemindersFragment? }
        // The radio group is taken as the second child (index 1) of the screen's root view, and
        // the lambda stays null until that view exists.
        val choices = awaitMain { screen.view?.let { (it as ViewGroup).getChildAt(1) as RadioGroup } }
        // Every child of the group is cast to RadioButton, in display order.
        return (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }
    }

    @Test
    fun anIntervalAppliesAndANegativeOneClearsTheRemindersAndClosesTheScreen() {
        // runBlocking gives the body a coroutine scope, so the configuration load finishes before
        // the sheet is built.
        runBlocking {
        get(ConfigLoader::class).load()
        val work = WorkManager.getInstance(get(Context::class))
        // Collects the states of every job under the unique name into a set, so repeated states
        // collapse and nothing enqueued gives an empty set.
        fun reminderStates() = work.getWorkInfosForUniqueWork(ScheduleControllerImpl.workName(100)).get().map { it.state }.toSet()
        get(ActivityCollection::class, "MySchedule").add(10)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // Two intervals give three choices: "Off" first, then one per interval, as the assertion
        // below shows.
        val sheet = RemindersSheet(RemindersSettings(intervals = listOf(10, 30)))
        // commitNow adds the sheet synchronously, so its child screen can appear when the looper
        // is idled in choices().
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        val choices = sheet.choices()
        // the bundled translations name the choices
        assertEquals(listOf("Off", "10 minutes before", "30 minutes before"), choices.map { it.text.toString() })
        // Buttons are matched by their tag, with "Off" tagged -1; single throws if no button or
        // several buttons carry the tag.
        fun choose(interval: Int) = choices.single { it.tag == interval }.performClick()

        choose(30)
        awaitMain { get(Preferences::class).getString(ScheduleControllerImpl.REMINDER_INTERVAL)?.takeIf { it == "30" } }
        // After 30 is chosen, the preference reads "30", the work is ENQUEUED, and the sheet stays
        // added.
        awaitMain { reminderStates().takeIf { WorkInfo.State.ENQUEUED in it } }
        assertEquals(true, sheet.isAdded)

        choose(-1)
        awaitMain { get(Preferences::class).getString(ScheduleControllerImpl.REMINDER_INTERVAL)?.takeIf { it == "-1" } }
        // Choosing -1 must leave the work in exactly one state, CANCELLED, and the sheet must then
        // leave its fragment manager.
        awaitMain { reminderStates().takeIf { it == setOf(WorkInfo.State.CANCELLED) } }
        awaitMain { sheet.takeIf { !it.isAdded } }
        controller.pause().stop().destroy()
        }
    }

    @Test
    fun backTakesTheScreenOffTheScheduleAndTheChosenIntervalStaysChecked() {
        val (controller, schedule) = startOnSchedule()
        val view = schedule.requireView()
        // Null while the schedule holds no reminders sheet; singleOrNull also yields null if two
        // sheets are attached.
        fun sheet() = schedule.childFragmentManager.fragments.filterIsInstance<RemindersSheet>().singleOrNull()
        // the toolbar's reminders button opens the screen over the schedule
        fun open(): List<RadioButton> {
            // StartCommand-style lookup by tag: the toolbar button tagged "remindersButton" is
            // awaited, then clicked.
            awaitMain { view.findViewWithTag<View>("remindersButton") }.performClick()
            return awaitMain { sheet() }.choices()
        }
        open().single { it.text.toString() == "60 minutes before" }.performClick()
        awaitMain { get(Preferences::class).getString(ScheduleControllerImpl.REMINDER_INTERVAL)?.takeIf { it == "60" } }

        // in the hidden tab the screen stays and back goes on to the tab in front (at the root: the program's end)
        val window = controller.get().window.decorView
        // tap finds the first visible view showing "Home" under the window, clicks its nearest
        // clickable ancestor, and lets the app settle.
        StartCommand.tap(window, "Home")
        controller.get().onBackPressedDispatcher.onBackPressed()
        // With another tab in front, back finishes the activity while the sheet stays attached to
        // the schedule fragment.
        assertEquals(true, sheet() != null && controller.get().isFinishing)
        StartCommand.tap(window, "Schedule")
        controller.get().onBackPressedDispatcher.onBackPressed()
        // Back on the schedule tab, back must remove the sheet and leave the schedule's list
        // overlay with no children.
        awaitMain { view.findViewById<ViewGroup>(R.id.scheduleListOverlay)!!.takeIf { sheet() == null && it.childCount == 0 } }
        assertEquals(true, "Brass Parade opening" in view.findViewById<RecyclerView>(R.id.scheduleListRecycler)!!.texts())
        // Reopening shows exactly one checked choice, the one stored before the tab switch.
        assertEquals(listOf("60 minutes before"), open().filter { it.isChecked }.map { it.text.toString() })
        controller.pause().stop().destroy()
    }
}
