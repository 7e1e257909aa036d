package di

import android.app.Application
import android.content.Context
import binding.BindingKind
import modules.ComponentModule
import registration.ComponentRegistrar
import resolution.DependencyResolver

/**
 * Binds the Application, as itself and as the Context, ahead of every other module.
 */
class ServiceInitializer(private val application: Application) : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(Application::class, BindingKind.SINGLETON, Unit) { _, _ -> application }
        registrar.bind(Context::class, BindingKind.SINGLETON, Unit) { _, _ -> application }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
