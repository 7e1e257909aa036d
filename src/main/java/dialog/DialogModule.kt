package dialog

import android.app.Application
import binding.BindingKind
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** Binds the DialogManager, made at start so that it follows the activities from the first on. */
class DialogModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(DialogManager::class, BindingKind.SINGLETON, Unit) { resolver, _ ->
            ActivityDialogManager(resolver.resolve(android.content.Context::class, Unit, Parameters()) as Application, resolver)
        }
    }

    override fun resolve(resolver: DependencyResolver) {
        resolver.resolve(DialogManager::class, Unit, Parameters())
    }
}
