/*
 * Exercises the tracking client in two ways. The first loads the bundled configuration, builds a
 * ClientConfig from its API keys and runs DispatchRunnable kind 15 with it. It expects Room to
 * refuse a database with an empty name and no client instance to remain afterwards. The second
 * serves a status file from a local PositioningServer and drives an ApplicationObserver through a
 * hand-made lifecycle from resumed back to created. It then checks the cached status, the session
 * interval, the enqueued WorkManager jobs and that no service was started.
 */
package app.pelvevik

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dispatch.DispatchRunnable
import app.scanning.service.ClientConfig
import app.scanning.service.StatusCallback
import app.scanning.service.TrackingClient
import app.scanning.service.trackingManager
import com.allevan.pelvevik.recipe.PelveVikConfiguration
import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder
import config.ConfigLoader
import di.resolver
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.pelvevik.android.core.ActivePollWorker
import net.pelvevik.android.core.ApplicationObserver
import net.pelvevik.android.core.SendDataWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pelvevik.PositioningServer
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theClientStartedOnTheBundledConfigurationStopsAtTheTrackingDatabasesHiddenName() {
        // The configuration must be loaded before the holder is read, because its state is cast to
        // PelveVikConfiguration with no null check.
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        val holder = resolver().resolve(PelveVikConfigurationHolder::class, Unit, Parameters()) as PelveVikConfigurationHolder
        val keys = (holder.state.value as PelveVikConfiguration).apiKeys
        // the client configuration as PelveVikServiceImpl makes it, started as it starts it
        val failures = ArrayList<String>()
        // The keys map across crosswise: token becomes deviceId and secret becomes token.
        val config = ClientConfig().apply {
            appKey = keys.app
            deviceId = keys.token
            token = keys.secret
            loggerConfig = object : StatusCallback {
                override fun onSuccess() {}
                // Collects reported failures; no assertion is made on them.
                override fun onFailure(error: String) { failures += error }
            }
        }
        // run's exception is caught rather than thrown so that its message can be compared.
        val failure = runCatching { DispatchRunnable(15, app as Application, config).run() }.exceptionOrNull()

        assertEquals("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder", failure?.message)
        // A failed start must leave TrackingClient.instance null.
        assertNull(TrackingClient.instance)
    }

    @Test
    fun inTheBackgroundTheStatusIsPolledAndTheWorkersAreEnqueued() {
        val root = Files.createTempDirectory("positioning").toFile()
        File(root, "apps/fest").mkdirs()
        // The status the observer fetches: a 30-minute interval and active true, both asserted
        // below.
        File(root, "apps/fest/status.json").writeText("""{"interval": 30, "active": true}""")
        // Listens on port 18482 and serves files from root; the finally block stops it and deletes
        // root.
        val server = PositioningServer(18482, root)
        try {
            val manager = trackingManager(this.app)
            val observer = ApplicationObserver(manager, false)
            // the app's lifecycle, as ProcessLifecycleOwner's that LifecycleTask kind 2 adds it to once the client started
            val app = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)
                override val lifecycle: Lifecycle get() = registry
            }
            app.registry.addObserver(observer)
            app.registry.currentState = Lifecycle.State.RESUMED
            // Advances the main looper by two simulated minutes while the lifecycle is resumed, so
            // delayed main-thread work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
            // Dropping back to CREATED moves the observer into its background handling.
            app.registry.currentState = Lifecycle.State.CREATED
            // Waits for an empty task on the observer's executor, so work queued there earlier has
            // been reached before the checks.
            observer.executor.submit {}.get()

            val status = manager.storage.loadCacheEntry(this.app)
            assertTrue(status.active)
            assertEquals(30, manager.sessionState.intervalMinutes)
            // the workers are enqueued under their unique names and tags, which are blanked literals: the settings poll
            // is replaced by the surface poll, which the cancelling of the (absent) beacon and region polls' tag
            // cancels; the data sending and the activity poll stay
            val work = WorkManager.getInstance(this.app).getWorkInfosByTag("").get()
            assertEquals(
                setOf(SendDataWorker::class.java.name, ActivePollWorker::class.java.name),
                work.filter { it.state == WorkInfo.State.ENQUEUED }.map { info -> info.tags.first { it.contains('.') } }.toSet(),
            )
            // the foreground service is not started: the notification manager's service name is a blanked literal
            assertNull(shadowOf(this.app).nextStartedService)
        } finally {
            server.stop()
            root.deleteRecursively()
        }
    }
}
