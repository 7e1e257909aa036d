/*
 * Drives check-ins through the view model and the deferred-command machinery against a local
 * CheckInServer. The server knows which token belongs to which user and which modules exist.
 * Analytics events recorded by FirebaseAnalytics are polled to see whether a check-in reported
 * success or failure. The first test shows a check-in made while the server is down being stored
 * in the DeferredStore and sent once a server returns on the same port. The second runs a stored
 * command directly, once with a refused token and once with an unknown module.
 */
package elvetix

import consent.ConsentTarget
import app.analytics.FirebaseConsentAdapter
import app.localstorage.LocalStorage
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import di.resolver
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import deferred.DeferredCommand
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.DeferredStore
import registration.Parameters
import storage.elvetixStorage

@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    private val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), because the event may arrive after
     * checkIn returns. It gives the item_id of the latest event with that name, or null if none
     * appears.
     */
    private fun lastEvent(name: String): String? {
        repeat(100) {
            val index = analytics.events.lastIndexOf(name)
            if (index >= 0) return analytics.eventParams[index].getString("item_id")
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aCheckInIsSentOrKeptAndSentLater() = runBlocking {
        (resolver().resolve(FirebaseConsentAdapter::class, Unit, Parameters()) as ConsentTarget).setEnabled(true)
        val storage = resolver().resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage
        // The stored token and user id are what the server's token map has to match.
        storage.currentProjectStore.elvetixStorage().primary.value = "jwt-1"
        storage.currentProjectStore.elvetixStorage().secondary.value = "user-1"
        val viewModel = resolver().resolve(ViewModel::class, ElvetixViewModel::class.java, Parameters()) as ElvetixViewModel
        // Port 0 lets the server pick a free port; baseUrl keeps it, so a later server can take
        // the same address.
        var server = CheckInServer(0)
        server.tokens["jwt-1"] = "user-1"
        server.modules += listOf("stage-a", "stage-b")
        val baseUrl = server.baseUrl

        viewModel.checkIn("stage-a", baseUrl)
        // The server records each check-in as module/user.
        assertEquals(listOf("stage-a/user-1"), server.checkIns)
        assertEquals("stage-a", lastEvent("fanscan_check_in_success"))

        // the server cannot be reached: the check-in is kept, and sent when the kept commands run
        server.stop()
        viewModel.checkIn("stage-b", baseUrl)
        assertEquals("stage-b", lastEvent("fanscan_check_in_failure"))
        val deferred = resolver().resolve(DeferredStore::class, Unit, Parameters()) as DeferredStore
        // Exactly one command is kept for the failed check-in.
        assertEquals(1, deferred.pending().size)
        // A new server on the old port, so the kept command's base URL reaches it again.
        server = CheckInServer(java.net.URL(baseUrl).port)
        server.tokens["jwt-1"] = "user-1"
        server.modules += "stage-b"
        deferred.runPending()
        assertEquals(listOf("stage-b/user-1"), server.checkIns)
        // Running the pending commands sends the kept check-in and empties the store.
        assertEquals(0, deferred.pending().size)
        server.stop()
    }

    @Test
    fun aKeptCheckInRefusedForItsTokenIsKeptWithoutTheTokenAndOneForAnUnknownItemIsDropped() = runBlocking {
        val storage = resolver().resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage
        val project = storage.currentProjectStore
        // jwt-old is not in the server's token map, so the server refuses this check-in for its
        // token.
        project.elvetixStorage().primary.value = "jwt-old"
        project.elvetixStorage().secondary.value = "user-1"
        val server = CheckInServer(0)
        server.tokens["jwt-1"] = "user-1"
        server.modules += "stage-a"
        val command = resolver().resolve(DeferredCommand::class, DeferredCommandKey.elvetixCheckIn, Parameters()) as DeferredCommand
        val json = resolver().resolve(Json::class, Unit, Parameters()) as Json
        // Builds a stored command by hand: the check-in's JSON as bytes under the Elvetix check-in
        // key.
        fun kept(module: String) = DeferredCommandState(
            DeferredCommandKey.elvetixCheckIn,
            json.encodeToString(ElvetixCheckIn.serializer(), ElvetixCheckIn(server.baseUrl, module, project.project.key)).toByteArray(),
        )

        // A refused token gives back one command to keep, and the stored token is cleared.
        assertEquals(1, command.execute(kept("stage-a")).size)
        assertNull(project.elvetixStorage().primary.value)

        project.elvetixStorage().primary.value = "jwt-1"
        // With a valid token but a module the server does not know, nothing is kept and no
        // check-in is recorded.
        assertEquals(0, command.execute(kept("stage-z")).size)
        assertEquals(emptyList<String>(), server.checkIns)
        server.stop()
    }
}
