/*
 * Registers each widget factory, the widget and widget-config repositories, the widget-collection
 * recipe and its bundled variant, the collection resolver and two feature screens. It starts
 * nothing at start-up. The recipe, the bundled variant and the resolver each get
 * WidgetConfigRepository through configs(). That binding is a singleton, so all three share one
 * config repository.
 */
package app.widget

import android.content.Context
import app.badges.BadgesFeature
import app.common.FeatureBindings
import app.widget2.WidgetCollectionResolver
import app.widget2.WidgetRegistry
import app.widget2.WidgetRepository
import binding.BindingKind
import com.allevan.interfacekit.widgets.ui.fullwidthwidget.FullWidthImageWidgetFactory
import com.allevan.interfacekit.widgets.ui.imagecollectionwidget.ImageCollectionWidgetFactory
import com.allevan.interfacekit.widgets.ui.linkscollectionwidget.LinksCollectionWidgetFactory
import config.ConfigLoader.Companion.RECIPE
import config.ConfigLoader.Companion.RECIPE_OVERRIDE
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import widget.TextWidgetFactory
import widget.TitleSubtitleWidgetFactory
import widget.WidgetFactory
import widgetcollection.feature.WidgetCollectionFeature
import widgetconfig.WidgetCollectionRecipe
import widgetconfig.WidgetConfigRepository

/**
 * Binds the widgets: each widget kind's factory (under its widget key), the registry over them, the widget
 * collections (their recipe and bundled override, and the resolver), and the widget collection and badges screens.
 */
class WidgetsModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // Constructor references instead of instances. Each factory is constructed once here to
        // read its key, and again on every resolution of its provider.
        val factories = listOf<() -> WidgetFactory>(
            ::TextWidgetFactory, ::TitleSubtitleWidgetFactory, ::FullWidthImageWidgetFactory,
            ::LinksCollectionWidgetFactory, ::ImageCollectionWidgetFactory,
        )
        for (factory in factories) {
            // The instance built to read the key is used only to pick the qualifier and is then
            // dropped. Every resolution under that key builds a new factory. Callers find a
            // widget's factory by passing its key as the qualifier.
            registrar.bind(WidgetFactory::class, BindingKind.PROVIDER, factory().key) { _, _ -> factory() }
        }
        // Callers that resolve WidgetRepository receive this WidgetRegistry.
        registrar.bind(WidgetRepository::class, BindingKind.SINGLETON, Unit) { _, _ -> WidgetRegistry() }
        registrar.bind(WidgetConfigRepository::class, BindingKind.SINGLETON, Unit) { _, _ -> WidgetConfigRepository() }
        // The RECIPE and RECIPE_OVERRIDE qualifiers keep the content recipe apart from its bundled
        // variant. Only the bundled variant also takes a Context.
        registrar.bind(WidgetCollectionRecipe::class, BindingKind.PROVIDER, RECIPE) { r, _ -> WidgetCollectionRecipe(r.configs()) }
        registrar.bind(WidgetCollectionRecipe.Bundled::class, BindingKind.PROVIDER, RECIPE_OVERRIDE) { r, _ ->
            WidgetCollectionRecipe.Bundled(r.resolve(Context::class, Unit, Parameters()) as Context, r.configs())
        }
        // A singleton, so the collection feature and any other caller share one resolver.
        registrar.bind(WidgetCollectionResolver::class, BindingKind.SINGLETON, Unit) { r, _ -> WidgetCollectionResolver(r.configs()) }
        // The feature is bound under its KEY. Each time the feature is created, it looks up the
        // WidgetCollectionResolver singleton.
        FeatureBindings.bindFeature(registrar, WidgetCollectionFeature.KEY) { r: DependencyResolver, _: Parameters ->
            WidgetCollectionFeature(r.resolve(WidgetCollectionResolver::class, Unit, Parameters()) as WidgetCollectionResolver)
        }
        FeatureBindings.bindFeature(registrar, BadgesFeature.KEY) { _: DependencyResolver, _: Parameters -> BadgesFeature() }
    }

    override fun resolve(resolver: DependencyResolver) {
    }

    /**
     * Always uses the Unit qualifier, matching how WidgetConfigRepository is bound above.
     */
    private fun DependencyResolver.configs() = resolve(WidgetConfigRepository::class, Unit, Parameters()) as WidgetConfigRepository
}
