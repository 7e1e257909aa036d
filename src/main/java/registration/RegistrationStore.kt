package registration

import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import remotestate.RemoteStateManager

/**
 * The attendee registration: where it is made ([configuration]: the registration server, brand and event) and the
 * state the app keeps for the server about it (the dispatched attendee state, by key).
 */
class RegistrationStore(configuration: RegistrationConfiguration?) : RemoteStateManager {
    val configuration = Configuration(configuration)

    val remoteState = MutableStateFlow<Map<String?, RemoteStateEntry>>(emptyMap())

    override fun update(entry: RemoteStateEntry) {
        remoteState.update { it + (entry.key to entry) }
    }

    class Configuration(initial: RegistrationConfiguration?) {
        val state = MutableStateFlow(initial)

        fun current(): RegistrationConfiguration? = state.value
    }
}
