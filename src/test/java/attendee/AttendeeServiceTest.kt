/*
 * Drives the attendee flow against a local server. A registration page message carries a token and
 * a department, the app fetches the attendee, then it dispatches a reshaped state to the
 * registration store and persists it. The other two tests check that no request is made without
 * the registration configuration, and that a refused token is cleared with nothing dispatched. The
 * server listens on the port of the configured URL.
 */
package attendee

import android.content.Context
import app.localstorage.LocalStorage
import app.localstorage.StoreKey
import app.pelvalia.storage.LoadStringValue
import com.essence.fest.R
import di.resolver
import galnomex.GalnoMex
import galnomex.RegistrationCallback
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import localstorage.settingsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelvalia.PelvaliaServer
import registration.Parameters
import registration.RegistrationStore
import storage.PelvaliaStorage
import storage.StoredValue
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AttendeeServiceTest {
    private lateinit var server: PelvaliaServer
    /**
     * Both getters resolve again on every access instead of keeping one instance.
     */
    private val storage get() = resolver().resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage
    private val registrationStore get() = resolver().resolve(RegistrationStore::class, Unit, Parameters()) as RegistrationStore

    @Before
    fun startServer() {
        server = PelvaliaServer(URL((resolver().resolve(Context::class, Unit, Parameters()) as Context).getString(R.string.pelvalia_server_url)).port)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The registration page's message, as the registration screen hands it on. */
    private fun register(authToken: String, departmentId: String) =
        GalnoMex(resolver().resolve(RegistrationCallback::class, Unit, Parameters()) as RegistrationCallback)
            .postMessage("""{"authToken": "$authToken", "departmentId": "$departmentId"}""")

    /**
     * Polls up to 100 times with 100 ms sleeps, so it gives up with false after about 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) { if (condition()) return true; Thread.sleep(100) }
        return false
    }

    @Test
    fun attendeeIsFetchedAfterTheSessionChangeThenDispatchedAndStored() {
        // The answers include a blank entry, and the profile has a key "0" that collides with the
        // first answer's index.
        val registration = Json.parseToJsonElement(
            """{"departmentId": "press", "alias": "Robin", "answers": ["a", " ", "c"], "profile": {"diet": "vegan", "0": "x"},
               "virtualAccessCards": ["backstage"]}"""
        ) as JsonObject
        // The server issues a token for the registration and keeps the attendee under that token.
        val token = server.register("fest", "fest-2099", registration)
        val attendeeId = server.attendees.getValue(token).id

        register(token, "press")

        assert(waitFor { registrationStore.remoteState.value["pelvalia"] != null })
        val dispatched = registrationStore.remoteState.value.getValue("pelvalia").value
        // In the dispatched state the answers list becomes index keys "0" and "2". The blank
        // answer at index 1 is dropped, and the profile's "0" gives way to the answer "a". "diet"
        // is kept, and the alias does not appear here.
        assertEquals(
            Json.parseToJsonElement(
                """{"registration": {"registered": true}, "answers": {"diet": "vegan", "0": "a", "2": "c"},
                   "attendee": {"id": "$attendeeId"}, "virtual_access_cards": ["backstage"]}"""
            ),
            dispatched,
        )
        // The persisted state is parsed back from JSON, and its "attendee" object must match the
        // dispatched one.
        val stored = Json.parseToJsonElement(storage.backend.getValue(PelvaliaStorage.PELVALIA_STATE)!!)
        assertEquals(Json.parseToJsonElement("""{"id": "$attendeeId"}"""), (stored as JsonObject)["attendee"])
        // The alias is stored under its own key, apart from the persisted state.
        assertEquals("Robin", LoadStringValue(StoreKey.PELVALIA, storage.backend, StoredValue.STORED, null).get())
    }

    @Test
    fun noRequestWithoutTheRegistrationConfiguration() {
        // With the configuration cleared before the message arrives, the flow must not reach the
        // server at all.
        registrationStore.configuration.state.value = null

        register(server.register("fest", "fest-2099", Json.parseToJsonElement("""{"departmentId": "press"}""") as JsonObject), "press")

        // The absence of a request can't be polled for, so the test waits a fixed 2.5 seconds
        // before checking the server's request list.
        Thread.sleep(2500)
        assertEquals(emptyList<String>(), server.requests)
    }

    @Test
    fun aRefusedTokenIsClearedAndNothingIsDispatched() {
        register("unknown-token", "press")

        // The server refuses the unknown token, and the flow clears the token from settings.
        assert(waitFor { settingsOf(storage.settings).authToken().value == null })
        assert(server.requests.isNotEmpty())
        // The short pause gives a late dispatch time to show up before the absence checks.
        Thread.sleep(300)
        assertNull(registrationStore.remoteState.value["pelvalia"])
        assertNull(storage.backend.getValue(PelvaliaStorage.PELVALIA_STATE))
    }
}
