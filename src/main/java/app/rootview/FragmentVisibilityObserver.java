package app.rootview;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Bound as a singleton in RootViewModule and built by RootViewDependencies.
 */
public interface FragmentVisibilityObserver {
    StateFlow observeFragment(FragmentManager host, boolean flag);
}
