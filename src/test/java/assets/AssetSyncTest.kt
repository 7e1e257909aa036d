/*
 * Serves a temporary directory of asset files from a local content server, then takes the asset
 * sync through finding, downloading and cleaning assets. Each served file contains its own name as
 * text, so a downloaded file's content shows which file was served. The server listens on the port
 * of the configured content URL, and after each test it is stopped and the directory deleted.
 */
package assets

import android.content.Context
import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import com.essence.fest.R
import config.ConfigLoader
import content.ContentServer
import di.resolver
import java.io.File
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters
import rootview.awaitMain

@RunWith(RobolectricTestRunner::class)
class AssetSyncTest {
    /**
     * The temporary directory is created per test instance and deleted in the After hook.
     */
    private val root = Files.createTempDirectory("content").toFile()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        File(root, "assets").mkdirs()
        for (name in listOf("map.png", "late.png", "placeholder.mp4")) File(root, "assets/$name").writeText(name)
        val context = resolver().resolve(Context::class, Unit, Parameters()) as Context
        // Using the port from the configured URL means requests made by the sync reach this
        // server.
        server = ContentServer(root, URL(context.getString(R.string.content_server_url)).port)
    }

    @After
    fun stopServer() {
        server.stop()
        root.deleteRecursively()
    }

    @Test
    fun knowsDownloadsAndCleansTheAssets() = runBlocking {
        // the start's own load ends first (its assets recipe cleans the same directory)
        (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load()
        val sync = resolver().resolve(AssetSync::class, Unit, Parameters()) as AssetSync
        val storage = resolver().resolve(AssetStorage::class, Unit, Parameters()) as AssetStorage
        val configuration = AssetsConfiguration(
            listOf(Asset("map.png"), Asset("late.png", true)), "placeholder.png", "placeholder.mp4"
        )
        // The stray old.png is placed in the configuration's storage directory so that clean has a
        // file outside the configuration to remove.
        val dir = storage.directoryFor(configuration)
        File(dir, "old.png").writeText("old")

        // placeholder.png is bundled in assets/content/
        assertEquals(setOf(Asset("placeholder.png")), sync.existingAssets(configuration))

        // The downloads finish after this call returns, so the test waits on the main thread until
        // each file exists.
        sync.downloadMissing(configuration)
        awaitMain { File(dir, "map.png").takeIf { it.exists() } }
        awaitMain { File(dir, "placeholder.mp4").takeIf { it.exists() } }
        // late.png is flagged true in its Asset and is left out by downloadMissing. Only the
        // explicit download call below fetches it.
        assertFalse(File(dir, "late.png").exists())

        val late = sync.download(Asset("late.png", true), configuration)
        // The content equals the file name because the setup wrote each served file's name into
        // it.
        assertEquals("late.png", late.readText())
        // After both downloads, the existing set covers the bundled placeholder.png as well as the
        // three downloaded files.
        assertEquals(
            setOf("map.png", "late.png", "placeholder.png", "placeholder.mp4"),
            sync.existingAssets(configuration).map { it.name }.toSet()
        )

        // clean removes the file not named in the configuration and keeps every downloaded asset.
        sync.clean(configuration)
        assertFalse(File(dir, "old.png").exists())
        assertTrue(File(dir, "map.png").exists() && File(dir, "late.png").exists() && File(dir, "placeholder.mp4").exists())
    }
}
