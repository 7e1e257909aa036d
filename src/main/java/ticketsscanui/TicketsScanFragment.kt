/*
 * Shows a ticketing provider's tickets and adds those read from the camera. The provider id and
 * title go into the fragment's arguments, and the view model is resolved for that provider. Once
 * the view exists, one coroutine renders each TicketsState and another turns camera frames into
 * addTicket calls.
 */
package ticketsscanui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import camera.Camera
import com.allevan.ticketing.providers.ProviderInfo
import com.allevan.ticketing.ticketsscan.TicketsScanLayoutData
import com.essence.fest.R
import di.resolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import registration.Parameters
import ticketing.TicketsState
import ticketing.TicketsViewModel
import ticketing.addTicket
import ticketing.load

/** The tickets scan screen of a ticketing provider: the camera's frames are read for QR codes, each a ticket added. */
class TicketsScanFragment() : Fragment(R.layout.tickets_scan_fragment) {
    /**
     * Kept in arguments so that the no-argument constructor, used when the system recreates the
     * fragment, still finds them; only the provider's id is kept from providerInfo.
     */
    constructor(layoutData: TicketsScanLayoutData) : this() {
        arguments = Bundle().apply {
            putString(PROVIDER, layoutData.providerInfo.provider.id)
            putString(TITLE, layoutData.title)
        }
    }

    /**
     * Built on first use; the non-null assertion throws where the arguments hold no provider id.
     * ViewModelProvider keeps the view model for this fragment and calls the factory only when it
     * has none.
     */
    val viewModel: TicketsViewModel by lazy {
        val providerInfo = ProviderInfo(ProviderInfo.Provider(requireArguments().getString(PROVIDER)!!))
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                resolver().resolve(ViewModel::class, TicketsViewModel::class.java, Parameters(providerInfo)) as T
        })[TicketsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the string resource where no title was passed.
        requireNotNull(view.findViewById<TextView>(R.id.ticketsScanTitle)).text = requireArguments().getString(TITLE) ?: getString(R.string.tickets_scan_title)
        val status = requireNotNull(view.findViewById<TextView>(R.id.ticketsScanStatus))
        val tickets = requireNotNull(view.findViewById<TextView>(R.id.ticketsScanTickets))
        // load launches its own job that emits Success or Error into ticketsFlow; the collector
        // below shows each state.
        viewModel.load()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ticketsFlow.collect { state ->
                when (state) {
                    is TicketsState.Success -> {
                        status.setText(R.string.tickets_scan_hint)
                        // One code per line; null tickets show as empty text.
                        tickets.text = state.tickets.orEmpty().joinToString("\n") { it.code }
                    }
                    is TicketsState.Error -> status.text = getString(R.string.tickets_scan_error, state.throwable?.message)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Frames are read only while the view is at least STARTED; collection is cancelled on
            // stop and begins again on start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // flowOn runs frame capture and QR decoding on Dispatchers.Default. Null results
                // are filtered out before distinctUntilChanged, so frames giving A, A, none, A add
                // A once. BarcodeTicketingProvider also ignores a code it already holds.
                Camera.frames().map { QrCodeReader.read(it) }.flowOn(Dispatchers.Default).filterNotNull().distinctUntilChanged()
                    .collect { code -> viewModel.addTicket(code) }
            }
        }
    }

    companion object {
        private const val PROVIDER = "provider"
        private const val TITLE = "title"
    }
}
