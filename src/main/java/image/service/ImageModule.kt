/*
 * Registers one singleton binding that builds ConcreteImageService from five looked-up
 * dependencies. The resolve step is left empty, so all of the module's work happens inside
 * register.
 */
package image.service

import android.content.Context
import assets.AssetStorage
import assets.AssetSync
import assets2.AssetsConfigurationHolder
import binding.BindingKind
import localization.Translator
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** Binds the image service over the asset sync, the asset storage and the assets configuration. */
class ImageModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // The factory receives the resolver as r and ignores its second argument. Each dependency
        // is fetched by class through get below, and the Context is used only for its resources.
        registrar.bind(ImageService::class, BindingKind.SINGLETON, Unit) { r, _ ->
            ConcreteImageService(
                r.get(AssetSync::class),
                r.get(AssetStorage::class),
                r.get(Context::class).resources,
                r.get(AssetsConfigurationHolder::class),
                r.get(Translator::class),
            )
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }

    /**
     * Looks a type up with a Unit qualifier and empty Parameters, then casts to T unchecked. A
     * mismatched binding therefore fails only where the result is used as its concrete type.
     */
    private fun <T : Any> DependencyResolver.get(type: kotlin.reflect.KClass<T>): T {
        @Suppress("UNCHECKED_CAST")
        return resolve(type, Unit, Parameters()) as T
    }
}
