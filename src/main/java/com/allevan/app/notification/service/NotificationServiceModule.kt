package com.allevan.app.notification.service

import binding.BindingKind
import fa.DeviceProfile
import fi.ProfileStore
import modules.ComponentModule
import preferences.Preferences
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** What the push messaging service hands on with a new token: this device's profile and the store it is kept in. */
class NotificationServiceModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(DeviceProfile::class, BindingKind.SINGLETON, Unit) { _, _ -> DeviceProfile() }
        registrar.bind(ProfileStore::class, BindingKind.SINGLETON, Unit) { r, _ ->
            ProfileStore(r.resolve(Preferences::class, Unit, Parameters()) as Preferences)
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
