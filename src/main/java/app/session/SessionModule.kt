/*
 * Registers four singletons and starts nothing at start-up. Each object is built from its lambda
 * when the binding is resolved. The session handler pulls in the navigation, which in turn
 * resolves the feature registry. The session's pause work runs as coroutines on the scope bound
 * under the "singleThreadScope" qualifier.
 */
package app.session

import android.content.Context
import binding.BindingKind
import com.essence.fest.R
import fa.MainNavigation
import fe.SessionHandler
import feature.FeatureRegistry
import kotlinx.coroutines.CoroutineScope
import modules.ComponentModule
import permissions.LocationPermissionRequester
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import routing.DeeplinkRouteResolver
import routing.RouteResolver

/**
 * Binds what the main activity runs on: the session, its navigation, the location permission and the route resolver.
 */
class SessionModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(MainNavigation::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            MainNavigation(resolver.resolve(FeatureRegistry::class, Unit, Parameters()) as FeatureRegistry)
        }
        // Callers get the session manager by resolving SessionHandler. Every pause it starts is
        // launched with async on this single-thread scope.
        registrar.bind(SessionHandler::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            ConcreteSessionManager(
                resolver.resolve(CoroutineScope::class, "singleThreadScope", Parameters()) as CoroutineScope,
                resolver.logger,
                resolver.resolve(MainNavigation::class, Unit, Parameters()) as MainNavigation
            )
        }
        registrar.bind(LocationPermissionRequester::class, BindingKind.SINGLETON, Unit) { _, _ -> LocationPermissionRequester() }
        registrar.bind(RouteResolver::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            val context = resolver.resolve(Context::class, Unit, Parameters()) as Context
            // The deeplink scheme is read from a string resource through the bound Context, at the
            // time this binding is resolved.
            DeeplinkRouteResolver(context.getString(R.string.deeplink_scheme), resolver)
        }
    }

    /**
     * Left empty, so none of the bindings above is built when modules are resolved.
     */
    override fun resolve(resolver: DependencyResolver) {
    }
}
