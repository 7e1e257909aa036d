package database

import java.io.File
import kotlinx.coroutines.flow.StateFlow

/** The event database in use, replaced as a whole by each import of the event data. */
interface EventDatabase : PageStore {
    /** The database in use; null before the first import. */
    fun observe(): StateFlow<com.allevan.event.dao.EventDatabase?>

    /**
     * Closes the database in use, lets [write] put the new database file into the given directory, then opens it
     * (the one before, where [write] fails).
     */
    suspend fun replace(write: suspend (directory: File) -> Unit)
}
