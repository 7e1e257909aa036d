package remotestate

import com.allevan.core.remotestate.RemoteStateEntry

/** Keeps the state the app reports to the server; the attendee state writes its entry through it. */
interface RemoteStateManager {
    fun update(entry: RemoteStateEntry)
}
