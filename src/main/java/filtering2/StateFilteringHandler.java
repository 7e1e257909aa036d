/*
 * Filtering handler that also exposes its view state as a StateFlow.
 */
package filtering2;

import com.allevan.interfacekit.filtering.FilteringHandler;

import kotlinx.coroutines.flow.StateFlow;

import viewstate.FilteringViewState;

public interface StateFilteringHandler extends FilteringHandler {
    StateFlow<FilteringViewState> stateFlow();
}
