/*
 * Registers onboarding's bindings: the feature handler through FeatureBindings, the screen, two
 * LayoutProvider bindings told apart by key, and the project-switching view model factory. Each
 * layout provider is built with the Json resolved from the resolver. resolve does nothing.
 */
package onboarding

import app.common.FeatureBindings
import app.layouts.LayoutProvider
import app.layouts.OnboardingFeatureHandler
import app.onboarding.MainCardLayoutProvider
import binding.BindingKind
import com.allevan.interfacekit.onboarding.OnboardingContext
import kotlinx.serialization.json.Json
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import screens.OnboardingScreen
import weltezo.WelteZoLayoutProvider
import weltezo.WelteZoViewModelFactory

/**
 * The onboarding ("InterfaceKit.Onboarding"): its feature, its screen (made from the OnboardingContext handed to it),
 * the page layouts by key (main card, project switching) and the project-switching page's view model factory.
 */
class OnboardingModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        FeatureBindings.bindFeature(registrar, OnboardingFeatureHandler.FEATURE_KEY) { resolver: DependencyResolver, _: Parameters ->
            OnboardingFeatureHandler(resolver)
        }
        // The factory takes the first of the parameters' values as the OnboardingContext, as
        // OnboardingFragment passes it. A PROVIDER binding, so each resolve runs this factory.
        registrar.bind(OnboardingScreen::class, BindingKind.PROVIDER, Unit) { resolver, parameters ->
            OnboardingScreen(resolver, parameters.values[0] as OnboardingContext)
        }
        // Both layout providers bind to LayoutProvider. Only the key, MainCardLayoutProvider.KEY
        // or WelteZoLayoutProvider.KEY, tells them apart, so a resolve must pass the right key.
        registrar.bind(LayoutProvider::class, BindingKind.PROVIDER, MainCardLayoutProvider.KEY) { resolver, _ ->
            MainCardLayoutProvider(resolver.resolve(Json::class, Unit, Parameters()) as Json)
        }
        registrar.bind(LayoutProvider::class, BindingKind.PROVIDER, WelteZoLayoutProvider.KEY) { resolver, _ ->
            WelteZoLayoutProvider(resolver.resolve(Json::class, Unit, Parameters()) as Json)
        }
        // Unlike the PROVIDER bindings above, this factory is bound with BindingKind.SINGLETON and
        // takes no dependencies.
        registrar.bind(WelteZoViewModelFactory::class, BindingKind.SINGLETON, Unit) { _, _ -> WelteZoViewModelFactory() }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
