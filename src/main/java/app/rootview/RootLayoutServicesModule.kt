package app.rootview

import binding.BindingKind
import feature.DIFeatureRegistry
import feature.FeatureRegistry
import kotlinx.coroutines.Dispatchers
import modules.ComponentModule
import navigation.FeatureResolver
import navigation.FeatureResolverFactory
import registration.ComponentRegistrar
import resolution.DependencyResolver
import services.AppService

/**
 * What the root layout needs beside RootViewModule: the FeatureRegistry (also as FeatureResolver) and the AppService. Its configuration is
 * loaded at start by config.ConfigLoader, with the other recipes.
 */
class RootLayoutServicesModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(FeatureRegistry::class, BindingKind.SINGLETON, Unit) { resolver, _ -> DIFeatureRegistry(resolver) }
        registrar.bind(AppService::class, BindingKind.SINGLETON, Unit) { _, _ -> AppService(Dispatchers.IO) }
        // NavigationFeatureModule's binding of the FeatureResolver, which that module holds beside a DialogManager not yet built.
        registrar.bind(FeatureResolver::class, BindingKind.PROVIDER, Unit, FeatureResolverFactory())
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
