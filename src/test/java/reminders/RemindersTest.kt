package reminders

import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import collections.ActivityCollection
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

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        type.java.cast(resolver().resolve(type, qualifier, Parameters()))

    @Test
    fun anIntervalAppliesAndANegativeOneClearsTheRemindersAndClosesTheScreen() {
        runBlocking {
        get(ConfigLoader::class).load()
        val work = WorkManager.getInstance(get(Context::class))
        fun reminderStates() = work.getWorkInfosForUniqueWork(ScheduleControllerImpl.workName(100)).get().map { it.state }.toSet()
        get(ActivityCollection::class, "MySchedule").add(10)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val sheet = RemindersSheet(RemindersSettings(intervals = listOf(10, 30)))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        val screen = awaitMain { sheet.childFragmentManager.fragments.singleOrNull() as RemindersFragment? }
        val choices = awaitMain { screen.view?.let { (it as android.view.ViewGroup).getChildAt(1) as RadioGroup } }
        // the bundled translations name the choices
        assertEquals(listOf("Off", "10 minutes before", "30 minutes before"), (0 until choices.childCount).map { (choices.getChildAt(it) as RadioButton).text.toString() })
        fun choose(interval: Int) = (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }.single { it.tag == interval }.performClick()

        choose(30)
        awaitMain { get(Preferences::class).getString(ScheduleControllerImpl.REMINDER_INTERVAL)?.takeIf { it == "30" } }
        awaitMain { reminderStates().takeIf { WorkInfo.State.ENQUEUED in it } }
        assertEquals(true, sheet.isAdded)

        choose(-1)
        awaitMain { get(Preferences::class).getString(ScheduleControllerImpl.REMINDER_INTERVAL)?.takeIf { it == "-1" } }
        awaitMain { reminderStates().takeIf { it == setOf(WorkInfo.State.CANCELLED) } }
        awaitMain { sheet.takeIf { !it.isAdded } }
        controller.pause().stop().destroy()
        }
    }
}
