package filtering2

import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import viewstate.FilteringViewState

/**
 * Keeps a FilteringState per mode, built from the FilteringInfo the list hands in; each update makes a new
 * state, so the flow emits it.
 */
class ConcreteFilteringHandler(mode: FilteringHandler.Mode, filterings: Map<FilteringHandler.Mode, FilteringInfo>) :
    StateFilteringHandler {
    private val states = filterings.mapValuesTo(LinkedHashMap()) { FilteringState(it.value) }
    private val viewState = MutableStateFlow(FilteringViewState(mode, states[mode]))

    override fun stateFlow(): StateFlow<FilteringViewState> = viewState

    override fun currentMode(): FilteringHandler.Mode = viewState.value.mode

    override fun setMode(mode: FilteringHandler.Mode) {
        viewState.value = FilteringViewState(mode, states[mode])
    }

    override fun currentFilteringInfo(): FilteringInfo? = viewState.value.state?.let(::FilteringInfo)

    /** Toggle flips the option equal to the given one; reset unchecks every option of the filter. */
    override fun update(update: FilteringState.FilterUpdate) {
        val mode = currentMode()
        val state = FilteringState(currentFilteringInfo() ?: return)
        val filter = state.filters[update.filterId] as? FilteringState.FilterAction.CheckBoxAction ?: return
        when (val action = update.action) {
            is FilteringState.FilterUpdate.UpdateAction.ToggleCheckBoxOption ->
                filter.options.firstOrNull { it == action.option }?.let { it.checked = !it.checked }
            is FilteringState.FilterUpdate.UpdateAction.ResetAction -> filter.options.forEach { it.checked = false }
        }
        states[mode] = state
        viewState.value = FilteringViewState(mode, state)
    }
}
