package app.rootview;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.e0_2;

/**
 * Bound as a singleton in RootViewModule and built by RootViewDependencies.
 */
public interface FragmentVisibilityObserver {
    e0_2 observeFragment(FragmentManager host, boolean flag);
}
