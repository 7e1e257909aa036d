/*
 * Registers three bindings and, at start, runs the deferred commands kept from before. The view
 * model and the check-in command are PROVIDER bindings, so each resolve builds a new one. The
 * DeferredStore is a SINGLETON, which resolve() forces into being. The store gets a lambda rather
 * than a list, so the DeferredCommand bindings, including those of other modules, are looked up
 * each time the lambda runs.
 */
package elvetix

import app.download.HttpClient
import app.localstorage.KeyValueStore
import app.localstorage.LocalStorage
import binding.BindingKind
import com.allevan.core.deferredcommand.DeferredCommandKey
import deferred.DeferredCommand
import deferred.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import androidx.lifecycle.ViewModel
import modules.ComponentModule
import navigator.Navigator
import persistence.DeferredStore
import qrcode.AttendeeQrCodeRepository
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver
import store.FanscanStore

/**
 * Binds the check-in: its view model (as TicketingModule binds its own, a ViewModel under its class), the deferred
 * check-in command and the store of deferred commands, which at start runs those kept from before.
 */
class ElvetixModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        registrar.bind(ViewModel::class, BindingKind.PROVIDER, ElvetixViewModel::class.java) { r, _ ->
            ElvetixViewModel(
                r.get(), AttendeeQrCodeRepository(), FanscanStore(), r.logger, r.get(),
                r.get(), Navigator(r.get()), r.get(),
            )
        }
        // The qualifier DeferredCommandKey.elvetixCheckIn keeps this binding apart from other
        // DeferredCommand bindings under other keys.
        registrar.bind(DeferredCommand::class, BindingKind.PROVIDER, DeferredCommandKey.elvetixCheckIn) { r, _ ->
            ElvetixDeferredCommand(r.get<HttpClient>(), r.get<LocalStorage>(), r.logger)
        }
        registrar.bind(DeferredStore::class, BindingKind.SINGLETON, Unit) { r, _ ->
            DeferredStore(r.get<KeyValueStore>(), r.get<Json>(), {
                // Resolves every binding whose type is DeferredCommand, whatever its qualifier,
                // anew on each call.
                r.findAll { it.type == DeferredCommand::class }.map { r.resolve(it.type, it.qualifier, Parameters()) as DeferredCommand }
            }, r.get<EventBus>())
        }
    }

    override fun resolve(resolver: DependencyResolver) {
        val deferred = resolver.get<DeferredStore>()
        // Launched in a new scope on the IO dispatcher, so start() returns without waiting for the
        // kept commands to run.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { deferred.runPending() }
    }

    /**
     * Resolves the binding of T under the Unit qualifier and casts it; resolve throws when there
     * is no such binding.
     */
    private inline fun <reified T : Any> DependencyResolver.get(): T = resolve(T::class, Unit, Parameters()) as T
}
