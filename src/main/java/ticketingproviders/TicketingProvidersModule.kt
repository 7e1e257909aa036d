/*
 * Binds TicketingProviderRegistry as BindingKind.SINGLETON; the factory resolves KeyValueStore and
 * Json and puts one BarcodeTicketingProvider in the registry's list, so providerFor finds only the
 * id "barcode". The resolve step does nothing.
 */
package ticketingproviders

import app.localstorage.KeyValueStore
import binding.BindingKind
import kotlinx.serialization.json.Json
import modules.ComponentModule
import registration.ComponentRegistrar
import registration.Parameters
import resolution.DependencyResolver

/** Binds the ticketing providers' registry: the barcode provider, whose tickets are kept in the local storage. */
class TicketingProvidersModule : ComponentModule {
    override fun register(registrar: ComponentRegistrar) {
        // The casts assume that the resolver answers these classes with a KeyValueStore and a
        // Json; the factory ignores its second argument.
        registrar.bind(TicketingProviderRegistry::class, BindingKind.SINGLETON, Unit) { r, _ ->
            TicketingProviderRegistry(
                listOf(
                    BarcodeTicketingProvider(
                        r.resolve(KeyValueStore::class, Unit, Parameters()) as KeyValueStore,
                        r.resolve(Json::class, Unit, Parameters()) as Json,
                    )
                )
            )
        }
    }

    override fun resolve(resolver: DependencyResolver) {
    }
}
