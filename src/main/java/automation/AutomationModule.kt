package automation

import binding.BindingKind
import modules.ComponentModule
import registration.ComponentRegistrar
import resolution.DependencyResolver

/** Binds the runner of the automations that modules register under their keys. */
class AutomationModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(AutomationRunner::class, BindingKind.SINGLETON, Unit) { resolver, _ -> AutomationRunner(resolver) }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
