/*
 * Registers singleton bindings for the configuration holder, crypto helper, secrets, preferences
 * and database. The bindings that need a Context resolve it inside their factory. The secrets map
 * holds one entry, under notificationInboxApi, read from a string resource. Nothing is resolved
 * after registration, so resolve does nothing.
 */
package sync

import android.content.Context
import app.core.CoreConfigurationHolder
import binding.BindingKind
import com.essence.fest.R
import crypto.CryptoHelper
import database.Database
import modules.ComponentModule
import preferences.AppPreferences
import preferences.Preferences
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import secrets.SecretsProvider

/** Binds what OtaModule's sync registry is built from: configuration holder, crypto, secrets (the inbox's, from R.string.notification_inbox_api_secret), preferences, database. */
class SyncServicesModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(CoreConfigurationHolder::class, BindingKind.SINGLETON, Unit) { _, _ -> CoreConfigurationHolder() }
        registrar.bind(CryptoHelper::class, BindingKind.SINGLETON, Unit) { _, _ -> CryptoHelper() }
        // The secret resource is read when this binding's factory runs, which is on resolution,
        // not on registration.
        registrar.bind(SecretsProvider::class, BindingKind.SINGLETON, Unit) { r, _ ->
            val context = r.resolve(Context::class, Unit, Parameters()) as Context
            SecretsProvider(mapOf("notificationInboxApi" to context.getString(R.string.notification_inbox_api_secret)))
        }
        registrar.bind(AppPreferences::class, BindingKind.SINGLETON, Unit) { r, _ ->
            AppPreferences(r.resolve(Context::class, Unit, Parameters()) as Context)
        }
        // Preferences is answered by resolving AppPreferences, so both types lead to the
        // AppPreferences binding rather than to a second instance.
        registrar.bind(Preferences::class, BindingKind.SINGLETON, Unit) { r, _ -> r.resolve(AppPreferences::class, Unit, Parameters()) }
        registrar.bind(Database::class, BindingKind.SINGLETON, Unit) { r, _ ->
            Database(r.resolve(Context::class, Unit, Parameters()) as Context)
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
