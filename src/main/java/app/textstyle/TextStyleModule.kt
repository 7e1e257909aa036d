package app.textstyle

import android.content.Context
import binding.BindingKind
import colors.ColorResolver
import config.ConfigLoader.Companion.RECIPE
import config.ConfigLoader.Companion.RECIPE_OVERRIDE
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/**
 * Binds the text styles (the repository, the text-style recipe and its bundled override, FontLoader) and the
 * colour resolver. The program holds no colour configuration, so every theme path takes its default colour.
 */
class TextStyleModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(TextStyleRepository::class, BindingKind.SINGLETON, Unit) { r, _ ->
            ConfiguredTextStyleRepository(r.context().assets)
        }
        registrar.bind(TextStyleLoaderBase.ContentTextStyles::class, BindingKind.PROVIDER, RECIPE) { r, _ ->
            TextStyleLoaderBase.ContentTextStyles(r.repository())
        }
        registrar.bind(FontLoader::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ -> FontLoader(r.context(), r.repository()) }
        registrar.bind(ColorResolver::class, BindingKind.SINGLETON, Unit) { _, _ -> ColorResolver { null } }
    }

    override fun resolve(resolver: DependencyResolver) {
    }

    private fun DependencyResolver.context() = resolve(Context::class, Unit, Parameters()) as Context

    private fun DependencyResolver.repository() = resolve(TextStyleRepository::class, Unit, Parameters()) as TextStyleRepository
}
