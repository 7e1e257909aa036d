/*
 * Sends one authenticated check-in POST and reports the outcome as analytics. checkIn builds the
 * request, sends it through the HttpClient, then publishes a success or failure event through the
 * app resolver, keyed by the module id. Failures are rethrown so each caller decides whether to
 * retry.
 */
package elvetix

import events.AnalyticsEvent2
import analytics.EventName
import events.EventParams
import events.itemId
import di.AppContainer
import eventnames.fanscanCheckInFailure
import eventnames.fanscanCheckInSuccess
import events.publish
import app.download.HttpClient
import app.download.UrlRequest
import app.analytics.EventTracker

class ElvetixApiCaller(
    private val jwt: String,
    private val httpClient: HttpClient,
) {
    /**
     * The success event is published only after the request returns without throwing. Any
     * exception first publishes the failure event and is then rethrown unchanged.
     */
    internal suspend fun checkIn(
        baseUrl: String,
        checkInModuleId: String,
        checkInItemId: String,
    ) {
        try {
            val urlRequest = buildRequest(
                baseUrl = baseUrl,
                checkInModuleId = checkInModuleId,
                checkInItemId = checkInItemId
            )
            httpClient.request(urlRequest, null)
            AppContainer.get().publish(CheckInSuccessEvent(checkInModuleId))
        } catch (e: Exception) {
            AppContainer.get().publish(CheckInFailureEvent(checkInModuleId))
            throw e
        }
    }

    private fun buildRequest(
        baseUrl: String,
        checkInModuleId: String,
        checkInItemId: String,
    ): UrlRequest {
        return UrlRequest.Builder().apply {
            // Plain concatenation with no separator added: base "<base>/checkin/" with module "m1"
            // and item "u7" gives "<base>/checkin/m1/u7", so the slash before the module id has to
            // come from baseUrl.
            url("$baseUrl$checkInModuleId/$checkInItemId")
            addHeader("Authorization", "Bearer $jwt")
            method("POST", "")
        }.build()
    }

    /**
     * Both events send the module id under the itemId parameter, because checkIn passes
     * checkInModuleId to them.
     */
    private data class CheckInSuccessEvent(val itemId: String) : AnalyticsEvent2 {
        override fun track(provider: EventTracker) {
            provider.trackEvent(
                eventNameId = EventName.fanscanCheckInSuccess,
                params = mapOf(EventParams.itemId to itemId)
            )
        }
    }

    private data class CheckInFailureEvent(val itemId: String) : AnalyticsEvent2 {
        override fun track(provider: EventTracker) {
            provider.trackEvent(
                eventNameId = EventName.fanscanCheckInFailure,
                params = mapOf(EventParams.itemId to itemId)
            )
        }
    }
}
