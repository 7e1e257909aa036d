/*
 * Adapts a flow of scheduled-id sets into a flow of Booleans, emitting one value per upstream set
 * that tells whether that set contains the event ID. Each collect starts a fresh upstream
 * collection, and repeated equal values are passed through unchanged.
 */
package schedule.flow

import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each set of scheduled ids from [upstream] to whether the item of [myScheduleData] is in it.
 */
class MyScheduleFlow(
    private val upstream: Flow<Set<Long>>,
    private val myScheduleData: IsInMyScheduleCondition.MyScheduleData,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val localCollector = MyScheduleFlowCollector(collector, myScheduleData)
        upstream.collect(localCollector)
    }

    private class MyScheduleFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val data: IsInMyScheduleCondition.MyScheduleData,
    ) : FlowCollector<Set<Long>> {
        override suspend fun emit(value: Set<Long>) {
            // Only eventID is compared against the set.
            collector.emit(value.contains(data.eventID))
        }
    }
}
