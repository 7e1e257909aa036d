package app.rootview

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.n_2
import androidx.fragment.app.y_2
import androidx.fragment.app.z_2
import common.dispatchOn
import dispatch.FlowDispatcher
import fragments.FragmentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef
import navigation.FragmentAttachCallback
import navigation.NavigationFragment

internal class RootLayoutManager(
    private val fragmentProvider: FragmentProvider,
    private val rootViewState: RootViewStateHolder,
    private val rootViewStore: RootViewConfigurationHolder,
    dispatcher: FlowDispatcher,
    private val scope: CoroutineScope
) : FragmentVisibilityObserver {

    private var fragmentManager: y_2? = null

    init {
        scope.launch {
            // collectLatest cancels an unfinished rebuild when a newer configuration event
            // arrives.
            rootViewStore.events.asStateFlow().dispatchOn(dispatcher).collectLatest {
                updateRootLayout()
            }
        }
    }

    override fun observeFragment(
        fragmentManager: z_2,
        soft: Boolean
    ): StateFlow<n_2?> {
        this.fragmentManager = fragmentManager
        // A soft observe only records the fragment manager and keeps the current root.
        if (!soft) {
            scope.launch { updateRootLayout() }
        }
        return RootViewStateHolder.fragmentFlow.asStateFlow()
    }

    suspend fun updateRootLayout() {
        val c = rootViewStore.configuration
        val fm = fragmentManager
        // Nothing is built until both a configuration and a fragment manager are present.
        if (c == null || fm == null) return
        // The fragment is created on the caller's dispatcher, before switching to Main.
        val newRoot: n_2 = fragmentProvider.createFragment(c.root)
        withContext(Dispatchers.Main) {
            val rootFragment = NavigationFragment()
            // The callback gets a reference to itself
            val callbackRef = ObjectRef<FragmentAttachCallback>()
            val fragmentCallbacks = FragmentAttachCallback(rootFragment, callbackRef, newRoot, 1)
            // Must be set before the callback is registered on the next line.
            callbackRef.element = fragmentCallbacks
            fm.b(fragmentCallbacks)
            RootViewStateHolder.stateFlow.value = rootFragment
            RootViewStateHolder.backPressedDispatcher = OnBackPressedDispatcher()
        }
    }
}
