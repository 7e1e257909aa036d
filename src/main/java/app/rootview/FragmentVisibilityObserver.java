/*
 * Declares one operation: observing a FragmentManager as a StateFlow of Fragment, shaped by a
 * boolean flag.
 */
package app.rootview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.StateFlow;

public interface FragmentVisibilityObserver {
    StateFlow<Fragment> observeFragment(FragmentManager host, boolean flag);
}
