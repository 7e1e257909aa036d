/*
 * Holds the ticket state for one ticketing provider in a shared flow that is seeded with
 * Success(null) at construction. The model also keeps the provider and background dispatcher
 * passed in by the provider binding.
 */
package ticketing;

import androidx.lifecycle.ViewModel;

import common.SharedFlows;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import runtime.Intrinsics;

import ticketingproviders.TicketingProvider;

public final class TicketsViewModel extends ViewModel {

    /**
     * Declared as a CoroutineContext; a CoroutineDispatcher is one, so the constructor stores the
     * dispatcher unchanged.
     */
    public final CoroutineContext backgroundContext;
    public final MutableSharedFlow second;
    public final MutableSharedFlow ticketsFlow;
    public final TicketingProvider ticketingProvider;
    /** Keeps this model's ticket updates one at a time, so the last one to finish is the latest state. */
    public final Mutex updateMutex = MutexKt.Mutex(false);

    public TicketsViewModel(TicketingProvider ticketingProvider, CoroutineDispatcher backgroundCoroutineContext) {
        super();
        Intrinsics.checkNotNullParameter(ticketingProvider, "ticketingProvider");
        Intrinsics.checkNotNullParameter(backgroundCoroutineContext, "backgroundCoroutineContext");
        this.ticketingProvider = ticketingProvider;
        this.backgroundContext = backgroundCoroutineContext;
        MutableSharedFlow flow = SharedFlows.create(1, 0, 6);
        flow.tryEmit(new TicketsState.Success(null));
        this.ticketsFlow = flow;
        // ticketsFlow and second refer to the same flow object, so an emission through either one
        // reaches collectors of both.
        this.second = flow;
    }
}
