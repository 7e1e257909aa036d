package reminderdata

import database.EventDatabase
import kotlinx.coroutines.CoroutineDispatcher

/** ReminderRepository on the event database in use. */
class ReminderRepositoryImpl(
    @Suppress("unused") private val database: EventDatabase,
    @Suppress("unused") private val dispatcher: CoroutineDispatcher,
) : ReminderRepository
