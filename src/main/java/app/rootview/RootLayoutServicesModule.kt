package app.rootview

import android.content.Context
import app.content.AssetContentSource
import binding.BindingKind
import feature.DIFeatureRegistry
import feature.FeatureRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.error
import modules.ComponentModule
import navigation.FeatureResolver
import navigation.FeatureResolverFactory
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import services.AppService

/**
 * What the root layout needs beside RootViewModule: the FeatureRegistry (also as FeatureResolver) and the AppService; at start it loads the bundled root configuration (assets <contentPath>/customConfig.json).
 */
class RootLayoutServicesModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(FeatureRegistry::class, BindingKind.SINGLETON, Unit) { resolver, _ -> DIFeatureRegistry(resolver) }
        registrar.bind(AppService::class, BindingKind.SINGLETON, Unit) { _, _ -> AppService(Dispatchers.IO) }
        // NavigationFeatureModule's binding of the FeatureResolver, which that module holds beside a DialogManager not yet built.
        registrar.bind(FeatureResolver::class, BindingKind.PROVIDER, Unit, FeatureResolverFactory())
    }

    override fun resolve(resolver: DependencyResolver) {
        val scope = resolver.resolve(CoroutineScope::class, SINGLE_THREAD_SCOPE, Parameters()) as CoroutineScope
        val context = resolver.resolve(Context::class, Unit, Parameters()) as Context
        val source = resolver.resolve(AssetContentSource::class, "recipeOverride", Parameters()) as AssetContentSource
        scope.launch {
            try {
                source.refresh(context.filesDir)
            } catch (e: Exception) {
                resolver.logger.error("Root configuration could not be loaded", e)
            }
        }
    }

    private companion object {
        const val SINGLE_THREAD_SCOPE = "singleThreadScope"
    }
}
