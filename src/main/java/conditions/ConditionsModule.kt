package conditions

import binding.BindingKind
import modules.ComponentModule
import registration.ComponentRegistrar
import resolution.DependencyResolver

/** Binds the ConditionChecker that features follow their conditions with. */
class ConditionsModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(ConditionChecker::class, BindingKind.SINGLETON, Unit) { resolver, _ -> ConcreteConditionChecker(resolver) }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
