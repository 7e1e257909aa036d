package content

import binding.BindingKind
import modules.ComponentModule
import registration.ComponentRegistrar
import resolution.DependencyResolver

/** Binds the one ContentRepository the app shares. */
class ContentModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(ContentRepository::class, BindingKind.SINGLETON, Unit) { _, _ -> ContentRepository() }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
