/*
 * Rebuilds the root fragment when a configuration event arrives or a fragment manager is
 * registered. The init block collects configuration events through the dispatcher service.
 * observeFragment records the FragmentManager that updateRootLayout needs. Until both a
 * configuration and a manager exist, updateRootLayout returns without doing anything. The new root
 * is published through RootViewStateHolder's shared state flow, which every observer reads.
 */
package app.rootview

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import common.dispatchOn
import services.AppService
import feature.FeatureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef
import navigation.FragmentAttachCallback
import navigation.NavigationFragment

internal class RootLayoutManager(
    private val fragmentProvider: FeatureRegistry,
    private val rootViewState: RootViewStateHolder,
    private val rootViewStore: RootViewConfigurationHolder,
    dispatcher: AppService,
    private val scope: CoroutineScope
) : FragmentVisibilityObserver {

    private var fragmentManager: FragmentManager? = null

    init {
        scope.launch {
            // collectLatest cancels a rebuild that is still running when a newer event arrives, so
            // only the latest configuration finishes.
            rootViewStore.events.asSharedFlow().dispatchOn(dispatcher).collectLatest {
                updateRootLayout()
            }
        }
    }

    override fun observeFragment(
        fragmentManager: FragmentManager,
        soft: Boolean
    ): StateFlow<Fragment?> {
        this.fragmentManager = fragmentManager
        // A soft observe only records the manager and leaves the rebuild to the next configuration
        // event.
        if (!soft) {
            scope.launch { updateRootLayout() }
        }
        // Every caller gets the same holder-level flow, not one per instance.
        return RootViewStateHolder.readOnlyStateFlow as StateFlow<Fragment?>
    }

    suspend fun updateRootLayout() {
        val c = rootViewStore.configuration
        val fm = fragmentManager
        if (c == null || fm == null) return
        // The content fragment is created before the switch to Main, on the caller's context.
        val newRoot: Fragment = fragmentProvider.createFragment(c.root)
        withContext(Dispatchers.Main) {
            val rootFragment = NavigationFragment()
            // The callback gets a reference to itself
            val callbackRef = ObjectRef<FragmentAttachCallback>()
            val fragmentCallbacks = FragmentAttachCallback(rootFragment, callbackRef, newRoot, 1)
            callbackRef.element = fragmentCallbacks
            // The listener is registered only after callbackRef.element is set, so the callback
            // can already reach itself when the first attach fires.
            fm.addFragmentOnAttachListener(fragmentCallbacks)
            RootViewStateHolder.stateFlow.value = rootFragment
            // Each rebuild also replaces the back-pressed dispatcher, alongside the newly
            // published root.
            RootViewStateHolder.backPressedDispatcher = OnBackPressedDispatcher()
        }
    }
}
