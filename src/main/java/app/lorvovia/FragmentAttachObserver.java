package app.lorvovia;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common.ServiceLocator;

import databinding.MainActivityBinding;

import java.util.Arrays;

import kotlin.Unit;

import navigation.NavigationFragment;

import app.rootview.RootViewStateHolder;

import di.AppContainer;

import registration.Parameters;

import resolution.DependencyResolver;

import yi.w_2;
import yi.x_2;

public final class FragmentAttachObserver implements c0_2 {
    public final w_2 previousListenerRef;

    public final boolean handleRootFragment;

    public final LorvoViaActivity activity;

    public FragmentAttachObserver(w_2 previousListenerRef, boolean handleRootFragment, LorvoViaActivity activity) {
        this.previousListenerRef = previousListenerRef;
        this.handleRootFragment = handleRootFragment;
        this.activity = activity;
    }

    @Override
    public final void X(FragmentManager fragmentManager, Fragment fragment) {
        // Unregister the previously installed attach listener, if any.
        c0_2 previousListener = (c0_2) previousListenerRef.l;
        if (previousListener != null) {
            fragmentManager.removeFragmentOnAttachListener(previousListener);
        }
        if (fragment instanceof NavigationFragment && handleRootFragment) {
            activity.getNavigationViewModel().routeState.setValue(fragment);
            DependencyResolver scope = AppContainer.get();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            RootViewStateHolder holder = (RootViewStateHolder) ServiceLocator.resolve(
                    scope.resolve(x_2.a(RootViewStateHolder.class), unit, new Parameters(Arrays.copyOf(parameters, 0))));
            Fragment rootFragment = (Fragment) fragment;
            RootViewStateHolder.stateFlow.setValue(rootFragment);
            RootViewStateHolder.backPressedDispatcher = new OnBackPressedDispatcher(null);
            ((MainActivityBinding) activity.binding.getValue()).placeholderView.setVisibility(8);
        }
    }
}
