package eventpass

import app.common.FeatureBindings
import binding.BindingKind
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import condition.Condition
import feature.ConditionEvaluator
import feature.FeatureRegistry
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/**
 * Registers the event pass feature, gated on the registration: the one PelvaliaRegisteredCondition, also bound as the
 * Condition of its key so that tabs can be shown under it.
 */
class EventPassModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(PelvaliaRegisteredCondition::class, BindingKind.SINGLETON, Unit) { _, _ -> PelvaliaRegisteredCondition() }
        registrar.bind(Condition::class, BindingKind.PROVIDER, PelvaliaRegisteredCondition.KEY) { resolver, _ ->
            resolver.resolve(PelvaliaRegisteredCondition::class, Unit, Parameters())
        }
        FeatureBindings.bindFeature(registrar, EventPassFeature.featureKey) { resolver: DependencyResolver, _: Parameters ->
            EventPassFeature(
                resolver.resolve(FeatureRegistry::class, Unit, Parameters()) as ConditionEvaluator,
                resolver.resolve(PelvaliaRegisteredCondition::class, Unit, Parameters()) as PelvaliaRegisteredCondition,
            )
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
