package app.lorvovia;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.y_2;

import app.common.ServiceLocator;

import databinding.MainActivityBinding;

import java.util.Arrays;

import mi.r_2;

import navigation.NavigationFragment;

import app.rootview.RootViewStateHolder;

import support.AppContainer;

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
    public final void X(y_2 fragmentManager, p_2 fragment) {
        // Unregister the previously installed attach listener, if any.
        c0_2 previousListener = (c0_2) previousListenerRef.l;
        if (previousListener != null) {
            fragmentManager.n.remove(previousListener);
        }
        if (fragment instanceof NavigationFragment && handleRootFragment) {
            activity.getNavigationViewModel().routeState.setValue(fragment);
            vh.c_2 scope = AppContainer.rootScope();
            Object[] parameters = new Object[0];
            r_2 unit = r_2.a;
            RootViewStateHolder holder = (RootViewStateHolder) ServiceLocator.unwrap(
                    scope.d(x_2.a(RootViewStateHolder.class), unit, new th.a_2(Arrays.copyOf(parameters, 0))));
            n_2 rootFragment = (n_2) fragment;
            RootViewStateHolder.stateFlow.setValue(rootFragment);
            RootViewStateHolder.backPressedDispatcher = new OnBackPressedDispatcher(null);
            ((MainActivityBinding) activity.binding.getValue()).placeholderView.setVisibility(8);
        }
    }
}
