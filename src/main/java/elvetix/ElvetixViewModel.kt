/*
 * Performs an immediate Elvetix check-in for the current project and queues it for later when it
 * fails for a reason other than an HTTP status. Status-code failures go back to the caller, while
 * any other exception becomes a ElvetixDeferredCommand state published on the event bus.
 */
package elvetix

import androidx.lifecycle.ViewModel
import logging.Logger
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import deferred.EventBus
import app.download.HttpClient
import app.download.HttpException
import app.localstorage.LocalStorage
import navigator.Navigator
import persistence.DeferredStore
import qrcode.AttendeeQrCodeRepository
import store.FanscanStore
import storage.elvetixStorage

class ElvetixViewModel(
    private val httpClient: HttpClient,
    private val repository: AttendeeQrCodeRepository,
    private val elvetixStore: FanscanStore,
    private val logger: Logger,
    private val localStorage: LocalStorage,
    private val deferredStore: DeferredStore,
    private val navigator: Navigator,
    private val eventBus: EventBus,
) : ViewModel() {

    @Throws(HttpException.StatusCodeException::class)
    internal suspend fun checkIn(checkInItemId: String, checkInBaseUrl: String) {
        // A missing token makes this throw before the try, so that case is neither deferred nor
        // sent to ElvetixApiCaller, and no failure event is published.
        val jwt = localStorage.currentProjectStore.elvetixStorage().primary.value!!
        val userId = localStorage.currentProjectStore.elvetixStorage().secondary.value ?: ""

        try {
            ElvetixApiCaller(jwt = jwt, httpClient = httpClient).checkIn(
                baseUrl = checkInBaseUrl,
                checkInModuleId = checkInItemId,
                checkInItemId = userId
            )
        } catch (httpException: HttpException.StatusCodeException) {
            throw httpException
        } catch (e: Exception) {
            // The queued check-in carries the current project key, so the deferred run reads the
            // token from the same project store; retryCount is left at its default.
            val checkIn = ElvetixCheckIn(
                baseUrl = checkInBaseUrl,
                moduleId = checkInItemId,
                project = localStorage.currentProjectStore.project.key,
            )
            eventBus.publish(ElvetixDeferredCommand.run { checkIn.toCommandState() })
        }
    }
}
