/*
 * Adds to my schedule every schedule item of each activity currently in my activities, reading the
 * activities' current ids once per run.
 */
package activityautomation

import app.pages.PageFlowSource
import automation.CollectionAutomation
import collections.ActivityCollection
import com.allevan.event.automation.Automation
import logging.Logger

/** Puts every schedule item of my activities into my schedule. */
class MyScheduleAutomation(
    myActivities: ActivityCollection,
    mySchedule: ActivityCollection,
    pages: PageFlowSource,
    logger: Logger,
) : CollectionAutomation(myActivities, mySchedule, pages, logger) {
    override suspend fun run() {
        // An activity with no items adds nothing, and an activity with three items adds three ids.
        mySchedule.addAll(myActivities.ids.value.flatMap { itemsOf(it) }.map { it.id }, "schedule item")
    }

    companion object {
        val key = Automation.Key("MySchedule")
    }
}
