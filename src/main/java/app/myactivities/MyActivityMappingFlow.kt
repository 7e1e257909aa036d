/*
 * Turns a stream of id sets into a stream of booleans that say whether one activity's id is in the
 * current set. Collecting this flow collects the upstream StateFlow and forwards one membership
 * result for each set it emits.
 */
package app.myactivities

import com.allevan.event.activity.conditions.IsInMyActivitiesCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MyActivityMappingFlow(
    private val upstream: StateFlow<Set<Long>>,
    private val data: IsInMyActivitiesCondition.MyActivityData,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            MyActivityMappingCollector(
                collector = collector,
                data = data
            )
        )
    }

    private class MyActivityMappingCollector(
        private val collector: FlowCollector<Boolean>,
        private val data: IsInMyActivitiesCondition.MyActivityData,
    ) : FlowCollector<Set<Long>> {

        override suspend fun emit(value: Set<Long>) {
            // Because upstream is a StateFlow, this collection does not finish on its own; it ends
            // only when the collecting coroutine is cancelled.
            collector.emit(value.contains(data.id))
        }
    }
}
