package fa

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.withStarted
import app.rootview.RootViewStateHolder
import com.allevan.interfacekit.navigation.route.Route
import di.AppContainer
import feature.FeatureRegistry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import logging.error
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
                // a feature that can't be built (parameters missing or not decodable, data not there) is logged and left
                is Route.Push -> runCatching { registry.createFragment(route.featureInfo) }
                    .onSuccess { (root as NavigationController<*>).pushFragment(it) }
                    .onFailure { AppContainer.get().logger.error("Couldn't navigate to the feature ${route.featureInfo.key}", it) }
            }
        }
    }
}
