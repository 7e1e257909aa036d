/*
 * Registers one ConcretePermissionManager with the dependency container, built lazily by its
 * factory from the resolved Context, DialogManager and StorageProvider, plus a coroutine scope
 * created for it; resolve does nothing.
 */
package app.permissions

import android.content.Context
import binding.BindingKind
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import dialog.DialogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import storage.StorageProvider

/** The permission manager; its dialogs and settings results run on the main thread. */
class PermissionsModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // The scope's SupervisorJob keeps one failed child coroutine from cancelling the others.
        // Dispatchers.Main runs the manager's coroutines on the main thread.
        registrar.bind(ConcretePermissionManager::class, BindingKind.SINGLETON, Unit) { r, _ ->
            ConcretePermissionManager(
                r.resolve(Context::class, Unit, Parameters()) as Context,
                r.resolve(DialogManager::class, Unit, Parameters()) as DialogManager,
                r.resolve(StorageProvider::class, Unit, Parameters()) as StorageProvider,
                CoroutineScope(SupervisorJob() + Dispatchers.Main),
            )
        }
    }

    /**
     * Left empty because this module only registers a binding.
     */
    override fun resolve(resolver: DependencyResolver) {
    }
}
