/*
 * Forwards every grouped schedule list emitted by the view model's filter source, filtered by the
 * query's search text, into the given collector.
 */
package schedule2

import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ScheduleItemsFlow(private val viewModel: ScheduleListViewModel) {

    /**
     * A null query passes a null search text to the filter.
     */
    suspend operator fun invoke(collector: FlowCollector<List<ScheduleListGroupAdapter.ScheduleListGroup>?>, filteringPredicate: FilteringPredicate.Query?) {
        collector.emitAll(
                with(viewModel.filterSource) {
                    filter(
                            filteringPredicate?.searchText(),
                    )
                }
        )
    }
}
