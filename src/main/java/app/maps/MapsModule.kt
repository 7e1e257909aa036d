package app.maps

import activity.ActivityProvider
import android.app.Application
import android.content.Context
import app.location.permission.ConcreteLocationService
import app.location.permission.PermissionModel
import app.widget2.WidgetCollectionResolver
import binding.BindingKind
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import com.allevan.maps.searchProvider.LocationsSearchProvider
import config.ConfigLoader.Companion.RECIPE
import fe.SessionHandler
import features.FeatureAnalytics
import config.ConfigLoader.Companion.RECIPE_OVERRIDE
import localization.Translator
import modules.ComponentModule
import navigator.Navigator
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import search.SearchProvider
import viewmodel.ViewModelFactory
import widgets.WidgetResolver

/**
 * The maps content: the repository of locations, filled by the "maps" recipe from the content directory and by
 * its bundled override from assets/maps/customConfig.json; the widget collections a location's detail shows
 * (WidgetResolver), the factory of the screens' view models, the location service, the locations search provider
 * ("Maps.Locations"), the navigator of the location list and the front activity (ActivityProvider) the geo map hands
 * its back presses to.
 */
class MapsModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(MapsRepository::class, BindingKind.SINGLETON, Unit) { r, _ -> MapsRepositoryImpl(r.get(Translator::class)) }
        registrar.bind(WidgetResolver::class, BindingKind.SINGLETON, Unit) { r, _ ->
            val collections = r.get(WidgetCollectionResolver::class)
            object : WidgetResolver {
                override fun findInstance(str: String) = collections.findInstance(str)
            }
        }
        registrar.bind(ViewModelFactory::class, BindingKind.PROVIDER, Unit) { r, parameters -> ViewModelFactory(r, parameters) }
        registrar.bind(PermissionModel::class, BindingKind.SINGLETON, Unit) { r, _ ->
            ConcreteLocationService(r.get(Context::class), r.get(ConcretePermissionManager::class))
        }
        registrar.bind(FeatureAnalytics::class, BindingKind.SINGLETON, Unit) { _, _ -> FeatureAnalytics() }
        registrar.bind(SearchProvider::class, BindingKind.PROVIDER, LocationsSearchProvider.key) { r, _ ->
            LocationsSearchProvider(r.get(MapsRepository::class), r.get(Translator::class))
        }
        registrar.bind(Navigator::class, BindingKind.SINGLETON, Unit) { r, _ -> Navigator(r.get(SessionHandler::class)) }
        registrar.bind(MapsRecipe::class, BindingKind.PROVIDER, RECIPE) { r, _ -> MapsRecipe(r.get(MapsRepository::class)) }
        registrar.bind(FileMapsRecipe::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ ->
            FileMapsRecipe(r.get(Context::class), r.get(MapsRepository::class))
        }
    }

    override fun resolve(resolver: DependencyResolver) {
        (resolver.get(Context::class).applicationContext as? Application)?.let { ActivityProvider.register(it) }
    }

    private fun <T : Any> DependencyResolver.get(type: kotlin.reflect.KClass<T>): T {
        @Suppress("UNCHECKED_CAST")
        return resolve(type, Unit, Parameters()) as T
    }
}
