/*
 * Loads the bundled event data, then drives the "MyActivities" and "MySchedule" collections and
 * watches two conditions built from JSON parameters. Adding an activity flips its condition. The
 * MySchedule automation puts that activity's schedule items into my schedule. The Event automation
 * takes the activity out again only once none of its items remain. Automations are looked up by
 * key through AutomationRunner.find and run one at a time.
 */
package app.event

import activityautomation.MyScheduleAutomation
import automation.AutomationRunner
import automation.EventAutomation
import collections.ActivityCollection
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import condition.Condition
import config.ConfigLoader
import di.resolver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class MyCollectionsTest {
    private fun <T : Any> get(type: kotlin.reflect.KClass<T>, qualifier: Any = Unit): T =
        type.java.cast(resolver().resolve(type, qualifier, Parameters()))

    /**
     * Parses the JSON text into the condition's own parameters and returns its flow; first() on it
     * gives the current value.
     */
    private fun Condition.flowOf(parameters: String) = flow(parseParameters(Json.parseToJsonElement(parameters)))

    @Test
    fun automationsRunByKeyAndTheConditionsFollowTheCollections() = runBlocking {
        get(ConfigLoader::class).load()
        val myActivities = get(ActivityCollection::class, "MyActivities")
        val mySchedule = get(ActivityCollection::class, "MySchedule")
        val inMyActivities = get(Condition::class, IsInMyActivitiesCondition.key).flowOf("""{"id": 3}""")
        // The schedule condition is keyed by the schedule item id 31, which belongs to activity 3.
        val inMySchedule = get(Condition::class, IsInMyScheduleCondition.key).flowOf("""{"eventID": 31}""")
        assertFalse(inMyActivities.first())

        // each lookup builds a new collection; all of them share the stored ids
        myActivities.add(3)
        assertTrue(inMyActivities.first())
        assertEquals(setOf(3L), get(ActivityCollection::class, "MyActivities").ids.value)

        // "MySchedule" puts both schedule items of activity 3 into my schedule
        val runner = get(AutomationRunner::class)
        // find returns null for an unknown key; the !! turns that into a failure here rather than
        // a silent skip.
        runner.run(runner.find(MyScheduleAutomation.key)!!)
        assertEquals(setOf(30L, 31L), mySchedule.ids.value)
        assertTrue(inMySchedule.first())

        // "Event" takes activity 3 out of my activities once none of its items is in my schedule
        mySchedule.remove(30)
        runner.run(runner.find(EventAutomation.key)!!)
        // Item 31 is still in my schedule, so activity 3 stays in my activities after the first
        // Event run.
        assertEquals(setOf(3L), myActivities.ids.value)
        mySchedule.remove(31)
        runner.run(runner.find(EventAutomation.key)!!)
        // With both items 30 and 31 removed, the second Event run drops activity 3, so both
        // conditions read false.
        assertFalse(inMyActivities.first())
        assertFalse(inMySchedule.first())
    }
}
