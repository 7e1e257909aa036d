/*
 * Loads attendee data for the signed-in department and hands it to a collector. An init-time
 * subscription to session changes calls fetchAndDispatch for each new value. Each call launches
 * its own coroutine, waits one second, reads the auth token, department id and registration
 * configuration, requests two endpoints with a bearer header, and collects both merged responses
 * into one AttendeeStateCollector.
 */
package attendee

import analytics.Analytics
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import resolution.ProviderOf
import app.download.HttpClient
import app.download.UrlRequest
import deferred.EventBus
import flowutil.mergeFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.localstorage.LocalStorage
import localstorage.settingsOf
import network.NetworkFactory
import registration.RegistrationStore
import session.SessionRepository
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class ConcreteAttendeeService(
    private val dataSourceProvider: ProviderOf<LocalStorage>,
    @JvmField val networkFactory: NetworkFactory,
    @JvmField val analytics: Json,
    private val httpClient: HttpClient,
    @JvmField val registrationStore: RegistrationStore,
    private val scope: CoroutineScope,
    private val eventBus: EventBus,
    @JvmField val sessionRepository: SessionRepository,
) : AttendeeService {

    init {
        scope.launch {
            // collectLatest cancels only this block, and fetchAndDispatch returns as soon as it
            // has launched, so a newer session value does not stop a fetch that is already
            // running.
            sessionRepository.sessionChanges().collectLatest { state ->
                fetchAndDispatch()
            }
        }
    }

    override fun fetchAndDispatch() {
        scope.launch {
            delay(1000)
            val storage = dataSourceProvider.value
            // These three values are read after the delay, not when the call is made; if any of
            // them is null the coroutine returns without sending a request.
            val authToken = settingsOf(storage.settings).authToken().value() as String?
            val departmentId = settingsOf(storage.settings).departmentId().value() as String?
            val registrationConfig = registrationStore.configuration.current() as RegistrationConfiguration?

            if (authToken == null || departmentId == null || registrationConfig == null) return@launch

            // With baseUrl B, brandId 7, eventId 3 and departmentId 42 this gives
            // B/brand/7/event/3/attendee/tokens/42; the profile URL below differs only in ending
            // with token/42/profile.
            val tokensEndpoint = "${registrationConfig.baseUrl}/brand/${registrationConfig.brandId}/event/${registrationConfig.eventId}/attendee/tokens/$departmentId"
            val profileEndpoint = "${registrationConfig.baseUrl}/brand/${registrationConfig.brandId}/event/${registrationConfig.eventId}/attendee/token/$departmentId/profile"

            // State shared by the collector across both responses.
            val latestResponseRef = Ref.ObjectRef<Any?>()
            val collectedItemsRef = Ref.ObjectRef<List<Any?>>()
            // Starts as an empty list rather than unset, so the shared ref holds a value before
            // any response arrives.
            collectedItemsRef.element = emptyList()
            val responses = LinkedHashMap<String, Any?>()

            // Both request flows go through mergeFlows into a single collector, which gets the
            // shared map, both refs and the storage read above.
            mergeFlows(
                listOf(
                    fetchWithAuth(tokensEndpoint, authToken),
                    fetchWithAuth(profileEndpoint, authToken)
                )
            ).collect(
                AttendeeStateCollector<Any?>(this@ConcreteAttendeeService, responses, latestResponseRef, storage, collectedItemsRef)
            )
        }
    }

    fun fetchWithAuth(url: String, token: String): Flow<Any?> {
        val request = UrlRequest.Builder().run {
            url(url)
            addHeader("Authorization", "Bearer $token")
            build()
        }
        // Errors thrown by the request flow are routed to PelvaliaRequestErrorHandler with this
        // URL and this service.
        return httpClient.requestFlow(request, null).catch(PelvaliaRequestErrorHandler(url, this, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
    }
}
