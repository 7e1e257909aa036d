package di

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import binding.BindingKind
import modules.ComponentModule
import registration.ComponentRegistrar
import resolution.DependencyResolver

/**
 * Binds the Application, as itself and as the Context, ahead of every other module; at start it sets up the
 * WorkManager first, as the start-up provider of work-runtime's manifest does on a device.
 */
class ServiceInitializer(private val application: Application) : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(Application::class, BindingKind.SINGLETON, Unit) { _, _ -> application }
        registrar.bind(Context::class, BindingKind.SINGLETON, Unit) { _, _ -> application }
    }

    override fun resolve(resolver: DependencyResolver) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(application, Configuration.Builder().build())
        }
    }
}
