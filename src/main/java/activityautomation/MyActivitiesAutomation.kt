/*
 * Adds to my activities the activity of each schedule item currently in my schedule, reading the
 * schedule's current ids once per run.
 */
package activityautomation

import app.pages.PageFlowSource
import automation.CollectionAutomation
import collections.ActivityCollection
import com.allevan.event.automation.Automation
import logging.Logger

/** Puts the activity of every item of my schedule into my activities. */
class MyActivitiesAutomation(
    myActivities: ActivityCollection,
    mySchedule: ActivityCollection,
    pages: PageFlowSource,
    logger: Logger,
) : CollectionAutomation(myActivities, mySchedule, pages, logger) {
    override suspend fun run() {
        // Items whose activity is not found are dropped and repeats removed, so two items of one
        // activity add that activity once.
        myActivities.addAll(mySchedule.ids.value.mapNotNull { activityOf(it) }.distinct(), "activity")
    }

    companion object {
        val key = Automation.Key("MyActivities")
    }
}
