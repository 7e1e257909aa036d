package app.notification

import kotlinx.coroutines.flow.Flow

/** The push registry on the server: whether this device can register, its registration for a locale, and the registration's state. */
interface NotificationRegistrar {
    val isReady: Boolean

    suspend fun register(localeCode: String)

    fun observe(localeCode: String?): Flow<String>
}
