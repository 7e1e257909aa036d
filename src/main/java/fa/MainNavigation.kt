package fa

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.rootview.RootViewStateHolder
import com.allevan.interfacekit.navigation.route.Route
import feature.FeatureRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import navigation.NavigationController

/**
 * Navigates to routes in the root navigation of the main activity, once the activity is started and the root shown.
 */
class MainNavigation(private val registry: FeatureRegistry) : DefaultLifecycleObserver {
    private val started = MutableStateFlow(false)

    override fun onStart(owner: LifecycleOwner) {
        started.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        started.value = false
    }

    suspend fun navigate(route: Route) {
        val root = (RootViewStateHolder.stateFlow as kotlinx.coroutines.flow.Flow<Fragment?>).filterNotNull().first()
        started.first { it }
        withContext(Dispatchers.Main) {
            when (route) {
                is Route.Push -> (root as NavigationController<*>).pushFragment(registry.createFragment(route.featureInfo))
            }
        }
    }
}
