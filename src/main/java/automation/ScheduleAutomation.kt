package automation

import app.pages.PageFlowSource
import collections.ActivityCollection
import com.allevan.event.automation.Automation
import logging.Logger

/** Takes out of my schedule every item whose activity is not among my activities. */
class ScheduleAutomation(
    myActivities: ActivityCollection,
    mySchedule: ActivityCollection,
    pages: PageFlowSource,
    logger: Logger,
) : CollectionAutomation(myActivities, mySchedule, pages, logger) {
    override suspend fun run() {
        mySchedule.removeAll(mySchedule.ids.value.filter { activityOf(it) !in myActivities.ids.value }, "schedule item")
    }

    companion object {
        val key = Automation.Key("Schedule")
    }
}
