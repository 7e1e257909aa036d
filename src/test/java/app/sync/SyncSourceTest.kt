/*
 * Checks that syncing a locale through the resolved sync source records one registration on a
 * local registration server, and that the registrar's observed state changes for that locale only.
 * Each test starts a fresh server before it runs and stops it afterwards.
 */
package app.sync

import di.resolver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters
import sync.RegistrationServer
import sync.SyncDependencies
import app.notification.NotificationRegistrar

@RunWith(RobolectricTestRunner::class)
class SyncSourceTest {
    private lateinit var server: RegistrationServer

    @Before
    fun startServer() {
        server = RegistrationServer(18473)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun syncRegistersTheLocaleAndObservesItsState() = runBlocking {
        val source = resolver().resolve(SyncSource::class, Unit, Parameters()) as SyncSource
        assertTrue(source.isReady())
        val registry = resolver().resolve(NotificationRegistrar::class, Unit, Parameters()) as NotificationRegistrar
        // Before the sync the locale reads as unregistered, so the later "registered" value can
        // only come from the sync call.
        assertEquals("unregistered", registry.observe("fr").first())

        source.sync("fr")

        // single() fails unless exactly one registration arrived, so a missing or duplicate
        // request breaks the test.
        assertEquals("fr", server.registrations.values.single())
        assertEquals("registered", registry.observe("fr").first())
        // "de" was never synced and stays unregistered, which shows the state is kept per locale.
        assertEquals("unregistered", registry.observe("de").first())
        assertTrue(registry is SyncDependencies)
    }
}
