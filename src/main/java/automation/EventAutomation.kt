package automation

import app.pages.PageFlowSource
import collections.ActivityCollection
import com.allevan.event.automation.Automation
import logging.Logger

/** Takes out of my activities every activity none of whose schedule items is in my schedule. */
class EventAutomation(
    myActivities: ActivityCollection,
    mySchedule: ActivityCollection,
    pages: PageFlowSource,
    logger: Logger,
) : CollectionAutomation(myActivities, mySchedule, pages, logger) {
    override suspend fun run() {
        myActivities.removeAll(myActivities.ids.value.filter { id -> itemsOf(id).none { it.id in mySchedule.ids.value } }, "activity")
    }

    companion object {
        val key = Automation.Key("Event")
    }
}
