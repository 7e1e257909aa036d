package app.rootview;

import androidx.activity.OnBackPressedDispatcher;

import flows.StateFlowFactory;

import kotlinx.coroutines.flow.n0_2;
import kotlinx.coroutines.flow.u0_2;

/**
 * All state is static, so every instance shares one flow that starts at null. readOnlyStateFlow
 * wraps stateFlow.
 */
public final class RootViewStateHolder {
    public static final RootViewStateHolderCompanion Companion = new RootViewStateHolderCompanion();
    public static final u0_2 stateFlow = StateFlowFactory.create(null);
    public static final n0_2 readOnlyStateFlow = new n0_2(stateFlow);
    /**
     * This class never sets it, so it stays null until assigned.
     */
    public static OnBackPressedDispatcher backPressedDispatcher;

    public static final class RootViewStateHolderCompanion {
    }
}
