package viewstate

import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringPredicate
import filtering2.FilteringState

/** The filtering a list shows: the mode in force and its state (null when the mode has no filtering). */
data class FilteringViewState(val mode: FilteringHandler.Mode, val state: FilteringState?) {
    /** The state's predicate and each filter's chosen options, joined by AND; null (all items) without a state. */
    val predicate: FilteringPredicate?
        get() = state?.let { filtering ->
            filtering.filters.values.mapNotNull { it.toPredicate() }
                .fold(filtering.predicate) { all, chosen -> FilteringPredicate.Logic(all, FilteringPredicate.Operator.AND, chosen) }
        }
}
