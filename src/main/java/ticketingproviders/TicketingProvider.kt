package ticketingproviders

import app.localstorage.KeyValueStore
import app.localstorage.StoreKey
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A ticketing provider: the attendee's tickets with it, and a ticket added from the code read from it. */
interface TicketingProvider {
    val id: String

    suspend fun tickets(): List<Ticket>

    /** Adds the ticket whose code was read; answers the tickets. */
    suspend fun addTicket(code: String): List<Ticket>
}

/** The ticketing providers, by id. */
class TicketingProviderRegistry(private val providers: List<TicketingProvider>) {
    fun providerFor(info: ProviderInfo): TicketingProvider =
        providers.firstOrNull { it.id == info.provider.id } ?: throw IllegalArgumentException("No ticketing provider ${info.provider.id}")
}

/**
 * The provider whose tickets are their barcodes: a ticket is the code read from it, kept in the local storage (each
 * code once).
 */
class BarcodeTicketingProvider(private val store: KeyValueStore, private val json: Json) : TicketingProvider {
    override val id = ID

    private val key = StoreKey("tickets.$ID")
    private val serializer = ListSerializer(Ticket.serializer())

    override suspend fun tickets(): List<Ticket> = store.getValue(key)?.let { json.decodeFromString(serializer, it) } ?: emptyList()

    override suspend fun addTicket(code: String): List<Ticket> = synchronized(this) {
        val tickets = store.getValue(key)?.let { json.decodeFromString(serializer, it) } ?: emptyList()
        if (tickets.any { it.code == code }) return tickets
        (tickets + Ticket(code, id)).also { store.putValue(key, json.encodeToString(serializer, it)) }
    }

    companion object {
        const val ID = "barcode"
    }
}
