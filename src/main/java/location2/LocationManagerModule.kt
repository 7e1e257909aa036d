/*
 * Registers one ConcreteLocationManager and binds RegionSource and RegionMonitor to that same
 * instance. The geofence events fed in as a RegionSource therefore change the state that is read
 * through RegionMonitor. The manager runs its location checks on the single-thread scope that
 * CoreModule binds.
 */
package location2

import android.content.Context
import binding.BindingKind
import kotlinx.coroutines.CoroutineScope
import location3.RegionMonitor
import modules.ComponentModule
import modules.CoreModule.Companion.SINGLE_THREAD_SCOPE
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** The one location manager, bound as the RegionSource that the geofence receiver feeds and as the RegionMonitor. */
class LocationManagerModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(ConcreteLocationManager::class, BindingKind.SINGLETON, Unit) { r, _ ->
            ConcreteLocationManager(
                r.resolve(Context::class, Unit, Parameters()) as Context,
                r.resolve(CoroutineScope::class, SINGLE_THREAD_SCOPE, Parameters()) as CoroutineScope,
                r.logger,
            )
        }
        registrar.bind(RegionSource::class, BindingKind.SINGLETON, Unit) { r, _ -> r.resolve(ConcreteLocationManager::class, Unit, Parameters()) }
        registrar.bind(RegionMonitor::class, BindingKind.SINGLETON, Unit) { r, _ -> r.resolve(ConcreteLocationManager::class, Unit, Parameters()) }
    }

    /**
     * Nothing to wire once all modules have registered.
     */
    override fun resolve(resolver: DependencyResolver) {
    }
}
