/*
 * Registers the start-up services with the container. StartupTask is bound as PROVIDER with the
 * Context and the resolver's logger, while the rest are SINGLETON. AppRemoteConfig needs nothing,
 * SyncService and ConfigLoader each resolve it, and ConfigLoader also gets the Context and the
 * resolver itself.
 */
package startup

import analytics.Analytics
import android.content.Context
import binding.BindingKind
import config.ConfigLoader
import modules.ComponentModule
import registration.ComponentRegistrar
import remoteconfig.AppRemoteConfig
import resolution.DependencyResolver
import sync.SyncService

/** Binds what KibaApplication.onCreate resolves: the start task, remote config and its sync, the config loader (content in filesDir/content), analytics. */
class AppInitializer : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(StartupTask::class, BindingKind.PROVIDER, Unit) { r, _ ->
            StartupTask(r.resolve(Context::class, Unit, registration.Parameters()) as Context, r.logger)
        }
        registrar.bind(AppRemoteConfig::class, BindingKind.SINGLETON, Unit) { _, _ -> AppRemoteConfig() }
        registrar.bind(SyncService::class, BindingKind.SINGLETON, Unit) { r, _ ->
            SyncService(r.resolve(AppRemoteConfig::class, Unit, registration.Parameters()) as AppRemoteConfig)
        }
        registrar.bind(ConfigLoader::class, BindingKind.SINGLETON, Unit) { r, _ ->
            val context = r.resolve(Context::class, Unit, registration.Parameters()) as Context
            // The resolver r itself is passed in alongside the remote config and the Context.
            ConfigLoader(r.resolve(AppRemoteConfig::class, Unit, registration.Parameters()) as AppRemoteConfig, r, context)
        }
        registrar.bind(Analytics::class, BindingKind.SINGLETON, Unit) { r, _ ->
            Analytics(r.resolve(Context::class, Unit, registration.Parameters()) as Context)
        }
    }

    /**
     * Nothing happens at resolve time; everything is in register.
     */
    override fun resolve(resolver: DependencyResolver) {
    }
}
