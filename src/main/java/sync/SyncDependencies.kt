/*
 * Registers this device for push with a sync server and reads back the registration's state, using
 * plain HttpURLConnection calls on the IO dispatcher. Both calls name the device by the same
 * token: the stored push token if there is one, else an installation id that is created and saved
 * the first time it is needed. The server base comes from a string resource, and isReady is false
 * while that resource is blank.
 */
package sync

import android.content.Context
import app.core.CoreConfigurationHolder
import app.download.HttpClient
import app.localstorage.LocalStorage
import app.notification.NotificationRegistrar
import com.essence.fest.R
import crypto.CryptoHelper
import database.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import preferences.AppPreferences
import secrets.SecretsProvider
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

/**
 * The push registry on the sync server (R.string.sync_server_url): register POSTs this device's push token with a
 * locale; observe asks the server for the registration's state and completes.
 */
class SyncDependencies(
    val configHolder: CoreConfigurationHolder,
    val httpClient: HttpClient,
    val crypto: CryptoHelper,
    val secrets: SecretsProvider,
    val json: Json,
    val preferences: AppPreferences,
    val database: Database,
    val localStorage: Lazy<LocalStorage>,
    val context: Context,
    val scope: CoroutineScope,
    val mainScope: CoroutineScope,
) : NotificationRegistrar {

    /**
     * A trailing slash is removed so the paths below join with one slash. Without it, a value
     * ending in '/' followed by '/registrations' would hold two.
     */
    private val serverUrl: String get() = context.getString(R.string.sync_server_url).trimEnd('/')

    override val isReady: Boolean get() = serverUrl.isNotBlank()

    /** The push token, or an id made once for this installation until a token is known. */
    private val token: String
        get() = preferences.getString(PUSH_TOKEN) ?: preferences.getString(INSTALLATION_ID)
            ?: UUID.randomUUID().toString().also { preferences.putString(INSTALLATION_ID, it) }

    override suspend fun register(localeCode: String) = withContext(Dispatchers.IO) {
        val body = buildJsonObject { put("locale", localeCode); put("token", token) }.toString()
        // Sends locale and token as a JSON object. Any status outside 200..299 throws, so a caller
        // sees a failed registration as an exception, and the connection is closed in either case.
        val connection = URL("$serverUrl/registrations").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("registration failed: HTTP ${connection.responseCode}")
            }
        } finally {
            connection.disconnect()
        }
    }

    override fun observe(localeCode: String?): Flow<String> = flow {
        // Both values are URL-encoded. The locale parameter is left out when localeCode is null,
        // which leaves only token=… in the query.
        val query = "token=" + URLEncoder.encode(token, "UTF-8") +
            (localeCode?.let { "&locale=" + URLEncoder.encode(it, "UTF-8") } ?: "")
        val connection = URL("$serverUrl/registrations?$query").openConnection() as HttpURLConnection
        val text = try {
            // A GET with an error status makes inputStream throw, so nothing is emitted in that
            // case. The response must be a JSON object with a state field, or getValue throws.
            connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
        emit(json.parseToJsonElement(text).jsonObject.getValue("state").jsonPrimitive.content)
    }.flowOn(Dispatchers.IO)

    companion object {
        const val PUSH_TOKEN = "push_token"
        private const val INSTALLATION_ID = "installation_id"
    }
}
