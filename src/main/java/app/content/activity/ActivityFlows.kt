package app.content.activity

import androidx.sqlite.db.SupportSQLiteQuery
import com.allevan.event.dao.EventDatabase
import content.ContentActivityEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The activity [id] in each event database in use: null where it has none; waits for the first database. */
class ObserveActivityFlow(
    private val databases: StateFlow<EventDatabase?>,
    private val id: Long,
) : Flow<ContentActivityEntity?> {
    override suspend fun collect(collector: FlowCollector<ContentActivityEntity?>) {
        databases.filterNotNull().collect { collector.emit(it.contentDao().getById(id)) }
    }
}

/** One answer: the activities [query] selects in the event database in use; none while there is none. */
class QueryActivitiesFlow(
    private val databases: StateFlow<EventDatabase?>,
    private val query: SupportSQLiteQuery,
) : Flow<List<ContentActivityEntity>> {
    override suspend fun collect(collector: FlowCollector<List<ContentActivityEntity>>) {
        collector.emit(databases.value?.contentDao()?.query(query) ?: emptyList())
    }
}
