/*
 * Checks what the started event module binds. The recipe and override, the page source, the
 * activity repository and four automations by key must all resolve. Once the bundled configuration
 * is loaded, adding schedule item 10 to "MySchedule" has to enqueue a unique reminder job in
 * WorkManager, and removing it has to cancel that job, polling on the main thread until each state
 * shows.
 */
package app.event

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.pages.PageFlowSource
import collections.ActivityCollection
import com.allevan.event.automation.Automation
import config.ConfigLoader
import di.resolver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipe.EventRecipe
import recipe.RecipeOverride
import registration.Parameters
import repository.ActivityRepository
import rootview.awaitMain
import schedule.ScheduleController
import schedule.ScheduleControllerImpl

@RunWith(RobolectricTestRunner::class)
class EventModuleTest {
    /**
     * Resolves by type and qualifier and casts to the asked type, so a wrong binding fails here
     * with a ClassCastException.
     */
    private fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        type.java.cast(resolver().resolve(type, qualifier, Parameters()))

    @Test
    fun theStartedModuleResolvesWhatItsFactoriesLookUpAndItsScheduleControllerSchedulesReminders() = runBlocking {
        assertNotNull(get(EventRecipe::class, "recipe"))
        assertNotNull(get(RecipeOverride::class, "recipeOverride"))
        assertNotNull(get(PageFlowSource::class))
        assertNotNull(get(ActivityRepository::class))
        // Each automation is keyed by Automation.Key built from its name, not by a plain string.
        for (name in listOf("MyActivities", "MySchedule", "Event", "Schedule")) {
            assertNotNull(get(Automation::class, Automation.Key(name)))
        }

        // the bundled event configuration has reminders: an item put into my schedule gets one for its time slot
        get(ConfigLoader::class).load()
        assertNotNull(get(ScheduleController::class))
        val mySchedule = get(ActivityCollection::class, "MySchedule")
        val work = WorkManager.getInstance(get(Context::class))
        // The reminder is looked up by the unique work name that ScheduleControllerImpl builds
        // from 100; adding item 10 must create exactly that work.
        val reminder = ScheduleControllerImpl.workName(100)
        mySchedule.add(10)
        // awaitMain keeps polling until the block gives a non-null value, so this waits for one
        // work entry in state ENQUEUED; 208 waits the same way for CANCELLED.
        awaitMain { work.getWorkInfosForUniqueWork(reminder).get().singleOrNull()?.takeIf { it.state == WorkInfo.State.ENQUEUED } }
        mySchedule.remove(10)
        awaitMain { work.getWorkInfosForUniqueWork(reminder).get().singleOrNull()?.takeIf { it.state == WorkInfo.State.CANCELLED } }
        assertEquals(emptySet<Long>(), mySchedule.ids.value)
    }
}
