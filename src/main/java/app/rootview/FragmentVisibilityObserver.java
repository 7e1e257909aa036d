package app.rootview;

import androidx.fragment.app.z_2;

import kotlinx.coroutines.flow.e0_2;

/**
 * Bound as a singleton in RootViewModule and built by RootViewDependencies.
 */
public interface FragmentVisibilityObserver {
    e0_2 observeFragment(z_2 host, boolean flag);
}
