package inbox

import android.content.Context
import androidx.lifecycle.ViewModel
import app.localstorage.LocalStorage
import com.allevan.interfacekit.inbox.Notifications.Notification
import com.essence.fest.R
import di.resolver
import java.net.URL
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import logging.warn
import registration.Parameters
import settings.preferenceStore
import storage.NotificationStorage

/**
 * The inbox screen's view model: fetches the notifications from the inbox server and keeps them in the local
 * storage (NotificationStorage), from where they are listed by day, newest first.
 */
class NotificationsManager(private val source: NotificationsSource, storage: LocalStorage) : ViewModel() {
    enum class State { Idle, Loading, Failed }

    /** How the notifications' dates are written. */
    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

    private val stored = NotificationStorage(preferenceStore(storage.backend)).notifications

    private val mutableState = MutableStateFlow(State.Idle)
    val state: StateFlow<State> = mutableState

    /** The kept notifications, newest first, under the start of their day in [zoneId], newest day first. */
    fun notificationsBySection(zoneId: ZoneId): LinkedHashMap<ZonedDateTime, List<Notification>> {
        val sections = LinkedHashMap<ZonedDateTime, List<Notification>>()
        stored.read().sortedWith(NotificationDateComparator<Notification>(this, zoneId)).forEach {
            val day = ZonedDateTime.parse(it.date, formatter).withZoneSameInstant(zoneId).toLocalDate().atStartOfDay(zoneId)
            sections[day] = sections[day].orEmpty() + it
        }
        return sections
    }

    /** Fetches the notifications of [url] (an address relative to R.string.inbox_server_url, or a whole one) and keeps them; a failure keeps the previous ones. */
    suspend fun load(url: String) {
        mutableState.value = State.Loading
        mutableState.value = try {
            stored.write(source.fetch(serverUrl(url)).first().notifications)
            State.Idle
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            resolver().logger.warn("Inbox notifications of $url could not be fetched", e)
            State.Failed
        }
    }

    private fun serverUrl(url: String): String {
        val server = (resolver().resolve(Context::class, Unit, Parameters()) as Context).getString(R.string.inbox_server_url)
        return URL(URL(server.trimEnd('/') + "/"), url).toString()
    }
}
