package galnomex

import app.localstorage.LocalStorage
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import com.allevan.pelvalia.registration.model.RegistrationResponse
import localstorage.settingsOf
import session.ConcreteSessionRepository

/**
 * Stores the registration the registration page posted (the attendee's token and department), so that the attendee
 * is registered (registration-gated features open) and the new session fetches the attendee; then [onRegistered] runs.
 */
class RegistrationCallback(
    private val storage: Lazy<LocalStorage>,
    private val registeredCondition: PelvaliaRegisteredCondition,
    private val session: ConcreteSessionRepository,
) : xi.l<RegistrationResponse, Unit> {
    var onRegistered: () -> Unit = {}

    override fun m(response: RegistrationResponse) {
        val settings = settingsOf(storage.value.settings)
        settings.authToken().value = response.authToken
        settings.departmentId().value = response.departmentId
        registeredCondition.registered.value = true
        session.changed()
        onRegistered()
    }
}
