/*
 * Registers the attendee-side singletons and a registration callback that is rebuilt on every
 * resolution. In resolve it does start-up work. It sets the registered condition from whether an
 * auth token is stored. It also resolves AttendeeService so that singleton is built right away.
 * Objects that need storage get a ProviderOf for LocalStorage rather than the storage itself. The
 * service runs on its own coroutine scope.
 */
package attendee

import android.content.Context
import app.download.HttpClient
import app.localstorage.LocalStorage
import binding.BindingKind
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import com.essence.fest.R
import deferred.EventBus
import galnomex.RegistrationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import localstorage.settingsOf
import modules.ComponentModule
import network.NetworkFactory
import registration.ComponentRegistrar
import registration.Parameters
import registration.RegistrationStore
import resolution.DependencyResolver
import resolution.ProviderOf
import session.ConcreteSessionRepository
import session.SessionRepository

/**
 * Binds the attendee state: the registration (its configuration from the settings R.string.pelvalia_*, the page's
 * callback), the session, the event bus and the attendee service, which starts with the program and fetches the
 * attendee on each session change.
 */
class AttendeeModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // The server URL, brand id and event id come from three string resources, read through the
        // bound Context when the store is first resolved.
        registrar.bind(RegistrationStore::class, BindingKind.SINGLETON, Unit) { r, _ ->
            val context = r.get<Context>()
            RegistrationStore(
                RegistrationConfiguration(
                    context.getString(R.string.pelvalia_server_url),
                    context.getString(R.string.pelvalia_brand_id),
                    context.getString(R.string.pelvalia_event_id),
                )
            )
        }
        registrar.bind(SessionRepository::class, BindingKind.SINGLETON, Unit) { r, _ -> ConcreteSessionRepository(r) }
        registrar.bind(NetworkFactory::class, BindingKind.SINGLETON, Unit) { r, _ -> NetworkFactory(r.storage()) }
        registrar.bind(EventBus::class, BindingKind.SINGLETON, Unit) { _, _ -> EventBus() }
        // Most arguments are found by type inference through get(); the HttpClient argument names
        // its type explicitly. The scope is created only for this singleton. It runs on
        // Dispatchers.IO, and its SupervisorJob keeps one failing child from cancelling the
        // others.
        registrar.bind(AttendeeService::class, BindingKind.SINGLETON, Unit) { r, _ ->
            ConcreteAttendeeService(
                r.storage(), r.get(), r.get(), r.get<HttpClient>(), r.get(),
                CoroutineScope(SupervisorJob() + Dispatchers.IO), r.get(), r.get(),
            )
        }
        // A provider binding, so each resolution builds a new callback. The cast relies on
        // SessionRepository being bound to ConcreteSessionRepository above. Binding any other
        // implementation would make this line throw ClassCastException.
        registrar.bind(RegistrationCallback::class, BindingKind.PROVIDER, Unit) { r, _ ->
            RegistrationCallback(r.storage(), r.get(), r.get<SessionRepository>() as ConcreteSessionRepository)
        }
    }

    override fun resolve(resolver: DependencyResolver) {
        val storage = resolver.get<LocalStorage>()
        // The condition is set to true when the stored settings hold a non-null auth token, and to
        // false otherwise.
        resolver.get<PelvaliaRegisteredCondition>().registered.value = settingsOf(storage.settings).authToken().value != null
        // The result is discarded. Resolving it only builds the singleton, along with whatever its
        // constructor starts.
        resolver.get<AttendeeService>()
    }

    /**
     * Because T is reified, T::class names the real class. The qualifier is always Unit, so only
     * bindings made under Unit can be reached this way.
     */
    private inline fun <reified T : Any> DependencyResolver.get(): T = resolve(T::class, Unit, Parameters()) as T

    /**
     * Wraps the LocalStorage type, this resolver and the Unit qualifier, so the storage is looked
     * up through the provider instead of here.
     */
    private fun DependencyResolver.storage() = ProviderOf(LocalStorage::class, this, Unit)
}
