/*
 * Runs a stored Elvetix check-in later, from a deferred command state. execute decodes the saved
 * ElvetixCheckIn from the state's UTF-8 bytes, reads the token and user id from that project's
 * storage, and passes them to executeCheckIn. executeCheckIn calls ElvetixApiCaller and turns the
 * outcome into the set of states to keep: an empty set drops the command, and one state schedules
 * another attempt. toCommandState is the encoder used both here and by callers that queue a
 * check-in.
 */
package elvetix

import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import deferred.DeferredCommand
import di.resolver
import di.unwrap
import registration.Parameters
import kotlinx.serialization.json.Json
import app.download.HttpClient
import app.download.HttpException
import kotlinx.serialization.serializer
import app.localstorage.LocalStorage
import logging.Logger
import logging.error
import logging.warn
import storage.elvetixStorage

internal class ElvetixDeferredCommand(
    private val httpClient: HttpClient,
    private val localStorage: LocalStorage,
    private val logger: Logger,
) : DeferredCommand {

    override val key: DeferredCommandKey
        get() = DeferredCommandKey.elvetixCheckIn

    /**
     * Any exception thrown while decoding or checking in is logged and ends in an empty set, so
     * that command is dropped rather than retried.
     */
    override suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState> {
        val newStates = runCatching {
            val httpEngine = unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json
            // A state with no data, or with data that decodes to null, also returns an empty set
            // and is dropped.
            val deferredCommandStateDataBytes = state.data ?: return@runCatching emptySet()

            val deferredCommandData: ElvetixCheckIn = httpEngine.decodeFromString(
                deserializer = httpEngine.serializersModule.serializer<ElvetixCheckIn?>(),
                string = String(deferredCommandStateDataBytes, Charsets.UTF_8)
            ) ?: return@runCatching emptySet()

            val projectStore = localStorage.projectStore(deferredCommandData.project)
            val jwt = projectStore.elvetixStorage().primary.value
                ?: return@runCatching setOf(state) // No token stored, so keep the command for a later attempt
            // With no stored user id the item segment is empty, so the URL ends in "moduleId/".
            val userId = projectStore.elvetixStorage().secondary.value ?: ""

            executeCheckIn(
                deferredCommandData = deferredCommandData,
                jwt = jwt,
                userId = userId
            )
        }

        newStates.onFailure {
            logger.error(
                "An exception occurred when attempting to perform a delayed Elvetix Check-In: ${it.message}",
                cause = it
            )
        }

        return newStates.getOrNull() ?: emptySet()
    }

    private suspend fun executeCheckIn(
        deferredCommandData: ElvetixCheckIn,
        jwt: String,
        userId: String
    ): Set<DeferredCommandState> {
        try {
            ElvetixApiCaller(jwt = jwt, httpClient = httpClient).checkIn(
                baseUrl = deferredCommandData.baseUrl,
                checkInModuleId = deferredCommandData.moduleId,
                checkInItemId = userId
            )
            return emptySet()
        } catch (httpException: HttpException.StatusCodeException) {
            // A 401 or 403 clears the stored token and falls through to the final return, keeping
            // the command. Its next run finds no token and keeps the original state until a token
            // is stored again.
            if (httpException.statusCode == 401 || httpException.statusCode == 403) {
                localStorage.projectStore(deferredCommandData.project).elvetixStorage().primary.value = null
            } else if (httpException.statusCode != 404) {
                logger.error(
                    "A connectivity exception occurred when trying to perform a delayed Elvetix Check-In: ${httpException.message}.",
                    cause = httpException
                )
                // The incremented object is what gets re-encoded below. If the count starts at 0,
                // the first and second failures keep the command, and the third reaches 3 and
                // drops it.
                deferredCommandData.retryCount++
                return if (deferredCommandData.retryCount >= 3) {
                    logger.warn("Maximum retry attempts for Elvetix Check-In with module id ${deferredCommandData.moduleId} was reached. Abandoning further attempts")
                    emptySet()
                } else {
                    setOf(deferredCommandData.toCommandState())
                }
            } else {
                // A 404 drops the command without logging.
                return emptySet()
            }
        } catch (otherException: Exception) {
            // Any other failure keeps the command for another attempt
        }
        // Reached after a 401/403 or any non-status exception; neither path changes the retry
        // count.
        return setOf(deferredCommandData.toCommandState())
    }

    companion object {
        fun ElvetixCheckIn.toCommandState() = DeferredCommandState(
            key = DeferredCommandKey.elvetixCheckIn,
            data = (unwrap(resolver().resolve(Json::class, Unit, Parameters())) as Json).let { httpEngine ->
                httpEngine.encodeToString(
                    serializer = httpEngine.serializersModule.serializer<ElvetixCheckIn>(),
                    value = this
                ).toByteArray()
            },
        )
    }
}
