package ticketing

import androidx.lifecycle.viewModelScope
import com.allevan.ticketing.models.Ticket
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/** Loads the provider's tickets into the tickets state. */
fun TicketsViewModel.load(): Job = update { ticketingProvider.tickets() }

/** Adds the ticket whose code was read to the provider's tickets; the tickets state follows. */
fun TicketsViewModel.addTicket(code: String): Job = update { ticketingProvider.addTicket(code) }

private fun TicketsViewModel.update(tickets: suspend () -> List<Ticket>): Job = viewModelScope.launch(backgroundContext) {
    updateMutex.withLock {
        ticketsFlow.emit(
            try {
                TicketsState.Success(tickets())
            } catch (e: Exception) {
                TicketsState.Error(e)
            }
        )
    }
}
