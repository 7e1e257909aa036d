package content

import android.content.Context
import app.core.CoreConfigurationHolder
import app.core.CoreFileRecipe
import app.core.CoreRecipe
import app.editorial.LocalPageResolver
import app.editorial.PageFileResolver
import app.localization.LocalizationRecipe
import app.storage.LocalStorageTranslationRepository
import assets.AssetSync
import assets2.AssetsConfigurationHolder
import assets2.AssetsSource
import assets2.ContextAssetsSource
import binding.BindingKind
import config.ConfigLoader.Companion.RECIPE
import config.ConfigLoader.Companion.RECIPE_OVERRIDE
import configuration.ConfigHolder
import kotlinx.serialization.json.Json
import localization.Translator
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import source.DataSource
import source.FileDataSource
import storage.BaseFileStorage
import storage.FileCleaner

/**
 * The core content recipes ("recipe": from the content directory) and their bundled overrides
 * ("recipeOverride": from the assets), with what they fill: core and services configuration, languages and
 * translations, the editorial page files, the assets (kept in line with their configuration).
 */
class RecipesModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(CoreRecipe::class, BindingKind.PROVIDER, RECIPE) { r, _ -> CoreRecipe(r.get(CoreConfigurationHolder::class)) }
        registrar.bind(CoreFileRecipe::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ ->
            CoreFileRecipe(r.get(Context::class), r.get(CoreConfigurationHolder::class))
        }
        registrar.bind(LocalStorageTranslationRepository::class, BindingKind.SINGLETON, Unit) { r, _ ->
            LocalStorageTranslationRepository(r.get(Json::class), r)
        }
        registrar.bind(Translator::class, BindingKind.SINGLETON, Unit) { r, _ -> r.get(LocalStorageTranslationRepository::class) }
        registrar.bind(LocalizationRecipe::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ ->
            LocalizationRecipe(r.get(Context::class), r.get(Json::class), r.get(LocalStorageTranslationRepository::class))
        }
        registrar.bind(PageFileResolver::class, BindingKind.SINGLETON, Unit) { r, _ -> LocalPageResolver(r.get(Translator::class)) }
        registrar.bind(BaseFileStorage::class, BindingKind.PROVIDER, RECIPE) { r, _ -> BaseFileStorage(r.get(PageFileResolver::class)) }
        registrar.bind(FileCleaner::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ ->
            FileCleaner(r.get(Context::class), r.get(PageFileResolver::class))
        }
        registrar.bind(ConfigHolder::class, BindingKind.SINGLETON, Unit) { _, _ -> ConfigHolder() }
        registrar.bind(DataSource::class, BindingKind.PROVIDER, RECIPE) { r, _ -> DataSource(r.get(ConfigHolder::class)) }
        registrar.bind(FileDataSource::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ ->
            FileDataSource(r.get(Context::class), r.get(ConfigHolder::class))
        }
        registrar.bind(AssetsConfigurationHolder::class, BindingKind.SINGLETON, Unit) { _, _ -> AssetsConfigurationHolder() }
        registrar.bind(AssetsSource::class, BindingKind.PROVIDER, RECIPE) { r, _ ->
            AssetsSource(r.get(AssetSync::class), r.get(AssetsConfigurationHolder::class))
        }
        registrar.bind(ContextAssetsSource::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ ->
            ContextAssetsSource(r.get(Context::class), r.get(AssetSync::class), r.get(AssetsConfigurationHolder::class))
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }

    private fun <T : Any> DependencyResolver.get(type: kotlin.reflect.KClass<T>): T {
        @Suppress("UNCHECKED_CAST")
        return resolve(type, Unit, Parameters()) as T
    }
}
