package storage

import com.allevan.interfacekit.inbox.Notifications.Notification
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The inbox's notifications as last fetched, kept so that the list and its taps work before the next fetch ends. */
class NotificationStorage(private val store: ValueStore) {
    val notifications = Stored()

    inner class Stored {
        fun read(): List<Notification> = store.read(KEY)?.let { json.decodeFromString(serializer, it) }.orEmpty()

        fun write(notifications: List<Notification>) = store.write(KEY, json.encodeToString(serializer, notifications))
    }

    private companion object {
        const val KEY = "inbox.notifications"
        val serializer = ListSerializer(Notification.serializer())
        val json = Json { ignoreUnknownKeys = true }
    }
}
