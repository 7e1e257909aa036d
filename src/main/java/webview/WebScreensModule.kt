/*
 * Registers the web screens' dependencies: two Json-based decoders, the survey view-model factory,
 * and three features bound through FeatureBindings by key. All bindings are made in register, and
 * resolve does nothing.
 */
package webview

import app.common.FeatureBindings
import app.editorial.PageFileResolver
import app.editorial2.EditorialPageFeature
import app.registration.RegistrationFeature
import binding.BindingKind
import codec.StringDecoder
import decoding.PageDecoder
import factory.SurveyViewModelFactory
import feature.FeatureKeys
import kotlinx.serialization.json.Json
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import survey.SurveyFeature

/** The web screens: survey, editorial page and registration, and what they decode and share. */
class WebScreensModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // Each decoder is built around the Json that the same resolver supplies.
        registrar.bind(StringDecoder::class, BindingKind.PROVIDER, Unit) { r, _ -> StringDecoder(r.resolve(Json::class, Unit, Parameters()) as Json) }
        registrar.bind(PageDecoder::class, BindingKind.PROVIDER, Unit) { r, _ -> PageDecoder(r.resolve(Json::class, Unit, Parameters()) as Json) }
        // The factory keeps the resolver itself and can resolve view-model dependencies from it
        // later.
        registrar.bind(SurveyViewModelFactory::class, BindingKind.PROVIDER, Unit) { r, _ -> SurveyViewModelFactory(r) }
        FeatureBindings.bindFeature(registrar, SurveyFeature.KEY) { _: Any?, _: Any? -> SurveyFeature() }
        // The resolver arrives untyped, so it is cast before the page file resolver is looked up.
        FeatureBindings.bindFeature(registrar, EditorialPageFeature.KEY) { r: Any?, _: Any? ->
            EditorialPageFeature((r as DependencyResolver).resolve(PageFileResolver::class, Unit, Parameters()) as PageFileResolver)
        }
        // The registration feature is bound under the redirection key, not under a key of its own.
        FeatureBindings.bindFeature(registrar, FeatureKeys.REDIRECTION) { _: Any?, _: Any? -> RegistrationFeature() }
    }

    /**
     * Empty: everything this module provides is bound in register.
     */
    override fun resolve(resolver: DependencyResolver) {
    }
}
