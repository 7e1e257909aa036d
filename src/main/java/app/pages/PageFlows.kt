package app.pages

import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import schedule.ScheduleItemEntity

/** The schedule item [id] in each event database in use: null where it has none. */
class PagesFromFlow(
    private val databases: StateFlow<EventDatabase?>,
    private val id: Long,
) : Flow<ScheduleItemEntity?> {
    override suspend fun collect(collector: FlowCollector<ScheduleItemEntity?>) {
        databases.filterNotNull().collect { collector.emit(it.scheduleDao().getById(id)) }
    }
}

/** The schedule items of the activity [activityId] in each event database in use. */
class PagesUntilFlow(
    private val databases: StateFlow<EventDatabase?>,
    private val activityId: Long,
) : Flow<List<ScheduleItemEntity>> {
    override suspend fun collect(collector: FlowCollector<List<ScheduleItemEntity>>) {
        @Suppress("UNCHECKED_CAST")
        databases.filterNotNull().collect { collector.emit(it.scheduleDao().getByActivityId(activityId) as List<ScheduleItemEntity>) }
    }
}
