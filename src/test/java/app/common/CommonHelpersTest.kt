/*
 * Checks that CommonHelpers.findAutomation runs an automation only when the given feature
 * configuration lists it. get resolves a type from the container and casts it to that type.
 * findAutomation calls the helper's continuation-taking form from a suspend function and returns
 * its result, whether that result comes at once or after suspending.
 */
package app.common

import activityautomation.MyScheduleAutomation
import automation.AutomationRunner
import automation.EventAutomation
import collections.ActivityCollection
import com.allevan.event.automation.Automation
import com.allevan.event.recipe.EventConfiguration
import config.ConfigLoader
import di.resolver
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipe.EventConfigurationHolder
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {
    private fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        type.java.cast(resolver().resolve(type, qualifier, Parameters()))

    private suspend fun findAutomation(info: EventConfiguration.EventFeatureInfo?, key: Automation.Key): Any? =
        suspendCoroutineUninterceptedOrReturn { CommonHelpers.findAutomation(get(AutomationRunner::class), info, key, it) }

    @Test
    fun findAutomationRunsOnlyTheAutomationsTheFeatureLists() = runBlocking {
        get(ConfigLoader::class).load()
        // The state is cast to EventConfiguration, which holds once load above has finished.
        val activities = (get(EventConfigurationHolder::class).state.value as EventConfiguration).activities
        val myActivities = get(ActivityCollection::class, "MyActivities")
        val mySchedule = get(ActivityCollection::class, "MySchedule")
        // Activity 3 is made a favourite before the automation runs.
        myActivities.add(3)

        // the bundled activities feature lists "MySchedule": it puts the schedule items of activity 3 into my schedule
        assertEquals(Unit, findAutomation(activities, MyScheduleAutomation.key))
        assertEquals(setOf(30L, 31L), mySchedule.ids.value)

        // "Event" is not listed there, so it does not run (it would take activity 3 out of my activities)
        mySchedule.remove(30)
        mySchedule.remove(31)
        // null comes back when the key is not listed, and likewise when there is no feature info
        // at all.
        assertNull(findAutomation(activities, EventAutomation.key))
        assertNull(findAutomation(null, EventAutomation.key))
        // Activity 3 is still in my activities, so Event did not run.
        assertEquals(setOf(3L), myActivities.ids.value)
    }
}
