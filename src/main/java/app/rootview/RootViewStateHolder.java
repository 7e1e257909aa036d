/*
 * Keeps root view state in static fields that every instance shares. These are a mutable state
 * flow created with a null argument, a read-only view of that flow for consumers, and a back-press
 * dispatcher that stays null until assigned. Because the view comes from FlowKt.asStateFlow, it
 * reflects every update made to stateFlow.
 */
package app.rootview;

import androidx.activity.OnBackPressedDispatcher;

import flows.StateFlowFactory;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RootViewStateHolder {
    public static final RootViewStateHolderCompanion Companion = new RootViewStateHolderCompanion();
    public static final MutableStateFlow stateFlow = StateFlowFactory.create(null);
    public static final StateFlow readOnlyStateFlow = FlowKt.asStateFlow(stateFlow);
    public static OnBackPressedDispatcher backPressedDispatcher;

    public static final class RootViewStateHolderCompanion {
    }
}
