package database

import kotlinx.coroutines.flow.StateFlow

/** The event database as the schedule item pages read it: the database in use, null before the first import. */
interface PageStore {
    fun observePages(): StateFlow<com.allevan.event.dao.EventDatabase?>
}
