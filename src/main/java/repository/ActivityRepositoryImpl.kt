/*
 * Reads schedule items from the currently open event database on the given dispatcher, answering
 * null or an empty list when none is open.
 */
package repository

import database.EventDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import schedule.ScheduleItemEntity

/** ActivityRepository on the event database in use; reads run on [dispatcher]. */
class ActivityRepositoryImpl(
    private val database: EventDatabase,
    private val dispatcher: CoroutineDispatcher,
) : ActivityRepository {
    override suspend fun scheduledItem(id: Long): ActivityRepository.ScheduledItem? = withContext(dispatcher) {
        // The value of observe() is the current database; null means none is open, so no item is
        // returned.
        val db = database.observe().value ?: return@withContext null
        // Time slots are read from the session DAO by schedule item id, and only when the item
        // exists.
        db.scheduleDao().getById(id)?.let { ActivityRepository.ScheduledItem(it, db.sessionDao().findByScheduleItemId(id)) }
    }

    override suspend fun scheduleItems(activityId: Long): List<ActivityRepository.StagedItem> = withContext(dispatcher) {
        val db = database.observe().value ?: return@withContext emptyList()
        // Each item's stage is a separate query, one per item with a stage id; items without a
        // stage id get a null stage.
        @Suppress("UNCHECKED_CAST")
        (db.scheduleDao().getByActivityId(activityId) as List<ScheduleItemEntity>)
            .map { item -> ActivityRepository.StagedItem(item, item.stageId?.let { db.stageDao().getById(it) }) }
    }
}
