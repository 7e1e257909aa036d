package repository

import database.EventDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** ActivityRepository on the event database in use; reads run on [dispatcher]. */
class ActivityRepositoryImpl(
    private val database: EventDatabase,
    private val dispatcher: CoroutineDispatcher,
) : ActivityRepository {
    override suspend fun scheduledItem(id: Long): ActivityRepository.ScheduledItem? = withContext(dispatcher) {
        val db = database.observe().value ?: return@withContext null
        db.scheduleDao().getById(id)?.let { ActivityRepository.ScheduledItem(it, db.sessionDao().findByScheduleItemId(id)) }
    }
}
