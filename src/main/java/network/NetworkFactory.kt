package network

import app.localstorage.LocalStorage
import localstorage.settingsOf

/** The attendee's credentials of the registration server's requests; [clear] drops the token the server refused. */
class NetworkFactory(private val storage: Lazy<LocalStorage>) {
    fun clear() {
        settingsOf(storage.value.settings).authToken().value = null
    }
}
