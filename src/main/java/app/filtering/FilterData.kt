package app.filtering

import app.filter.FilterOptionTapEventAnalytics
import app.metrics.MetricsLifecycle
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringPredicate
import filtering2.FilteringState
import viewstate.FilteringViewState

/** What the filter selector shows: per filter id its rows (its title, then its options), and the predicate chosen. */
class FilterData(@JvmField val filters: Map<String, List<Entry>>, @JvmField val selection: FilteringPredicate?) {
    sealed class Entry {
        class Title(@JvmField val title: String) : Entry()

        class Option(@JvmField val title: String, @JvmField val checked: Boolean, @JvmField val onClick: () -> Unit) : Entry()
    }

    companion object {
        /** The rows of the view state's filters; a tap on an option toggles it through the handler and is tracked. */
        @JvmStatic
        fun from(view: FilteringViewState, handler: FilteringHandler, metrics: MetricsLifecycle): FilterData = FilterData(
            view.state?.filters.orEmpty().mapValues { (id, action) ->
                val filter = action as FilteringState.FilterAction.CheckBoxAction
                listOf(Entry.Title(filter.label)) + filter.options.map { option ->
                    Entry.Option(option.label, option.checked) {
                        handler.update(
                            FilteringState.FilterUpdate(id, FilteringState.FilterUpdate.UpdateAction.ToggleCheckBoxOption(option)),
                        )
                        metrics.track(FilterOptionTapEventAnalytics(option.label, filter.label, id))
                    }
                }
            },
            view.predicate,
        )
    }
}
