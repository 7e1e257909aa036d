/*
 * Registers three bindings with the container: two providers that each wrap a resolved
 * KeyValueStore, and a time-zone provider that is always the device's.
 */
package settings

import app.localstorage.KeyValueStore
import binding.BindingKind
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import storage.StorageProvider
import timezone.TimezoneProvider

/** The app's settings stores (both its local storage) and the time zone its dates are shown in (the device's). */
class SettingsModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(SettingsProvider::class, BindingKind.SINGLETON, Unit) { r, _ ->
            SettingsProvider(r.resolve(KeyValueStore::class, Unit, Parameters()) as KeyValueStore)
        }
        registrar.bind(StorageProvider::class, BindingKind.SINGLETON, Unit) { r, _ ->
            StorageProvider(r.resolve(KeyValueStore::class, Unit, Parameters()) as KeyValueStore)
        }
        // Needs nothing from the resolver; it returns the fixed Device value.
        registrar.bind(TimezoneProvider::class, BindingKind.SINGLETON, Unit) { _, _ -> TimezoneProvider.Device }
    }

    /**
     * Nothing happens at resolve time; all of the module's work is in the bindings of register.
     */
    override fun resolve(resolver: DependencyResolver) {
    }
}
