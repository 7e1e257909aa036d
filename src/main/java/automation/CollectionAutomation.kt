package automation

import app.pages.PageFlowSource
import collections.ActivityCollection
import com.allevan.event.automation.Automation
import kotlinx.coroutines.flow.first
import logging.Logger
import logging.info
import schedule.ScheduleItemEntity

/**
 * An automation that keeps "my activities" and "my schedule" in step, reading which schedule items belong to which
 * activity from the event database in use.
 */
abstract class CollectionAutomation(
    protected val myActivities: ActivityCollection,
    protected val mySchedule: ActivityCollection,
    private val pages: PageFlowSource,
    private val logger: Logger,
) : Automation {
    /** The schedule items of the activity [activityId]. */
    @Suppress("UNCHECKED_CAST")
    protected suspend fun itemsOf(activityId: Long): List<ScheduleItemEntity> =
        pages.observePagesUntil(activityId).first() as List<ScheduleItemEntity>

    /** The activity of the schedule item [itemId]; null where the database has no such item. */
    protected suspend fun activityOf(itemId: Long): Long? = (pages.observePagesFrom(itemId).first() as ScheduleItemEntity?)?.activityId

    protected fun ActivityCollection.addAll(ids: Collection<Long>, what: String) = ids.filter { it !in this.ids.value }.forEach {
        add(it)
        logger.info("Automation ${this@CollectionAutomation.javaClass.simpleName}: $what $it added")
    }

    protected fun ActivityCollection.removeAll(ids: Collection<Long>, what: String) = ids.filter { it in this.ids.value }.forEach {
        remove(it)
        logger.info("Automation ${this@CollectionAutomation.javaClass.simpleName}: $what $it removed")
    }
}
