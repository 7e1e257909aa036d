package fa

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.withStarted
import app.rootview.RootViewStateHolder
import com.allevan.interfacekit.navigation.route.Route
import feature.FeatureRegistry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import navigation.NavigationController

/**
 * Navigates to routes in the root navigation of the main activity, once the root is shown and started.
 */
class MainNavigation(private val registry: FeatureRegistry) : DefaultLifecycleObserver {

    suspend fun navigate(route: Route) {
        @Suppress("UNCHECKED_CAST")
        val root = (RootViewStateHolder.stateFlow as Flow<Fragment?>).filterNotNull().first()
        root.withStarted {
            when (route) {
                is Route.Push -> (root as NavigationController<*>).pushFragment(registry.createFragment(route.featureInfo))
            }
        }
    }
}
