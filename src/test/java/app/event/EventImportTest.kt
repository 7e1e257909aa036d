/*
 * Runs a content update end to end against a local ContentServer that serves a temp folder. The
 * bundled event data is loaded first. Then an OTA zip with new event JSON is put on the server,
 * listed through OTARepository, downloaded and unpacked by hand into filesDir/content. A second
 * ConfigLoader.load() then has to show the new activities and log the processed database. The
 * server and temp folder belong to each test instance and are removed after it.
 */
package app.event

import app.content.activity.ActivityQueries
import app.ota.OTARepository
import config.ConfigLoader
import content.ContentActivityEntity
import content.ContentServer
import di.resolver
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class EventImportTest {
    private val root = Files.createTempDirectory("content").toFile()
    /**
     * Port 0 lets the server pick a free port; server.port is read later to build the URL.
     */
    private val server = ContentServer(root, 0)

    /**
     * Stops the server before its folder is deleted, so no request is served from a folder that is
     * being removed.
     */
    @After
    fun stopServer() {
        server.stop()
        root.deleteRecursively()
    }

    private fun <T : Any> get(type: kotlin.reflect.KClass<T>): T = type.java.cast(resolver().resolve(type, Unit, Parameters()))

    /**
     * Names of the first list the activity query emits with a null argument; the unchecked cast
     * takes that list as ContentActivityEntity rows.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun activityNames() =
        (get(ActivityQueries::class).queryActivities(null).first() as List<ContentActivityEntity>).map { it.name }

    @Test
    fun theBundledEventDataIsImportedAndAContentUpdateReimports() = runBlocking {
        get(ConfigLoader::class).load()
        assertEquals(listOf("The Lanterns", "Mira Solis", "Brass Parade", "Night Owls"), activityNames())

        // the content server offers an update of the event content as an OTA archive
        File(root, "ota").mkdirs()
        // Every entry is written under event/, the path the unpack step below keeps, so the JSON
        // files land in content/event.
        ZipOutputStream(File(root, "ota/event-update.zip").outputStream()).use { zip ->
            mapOf(
                "config.json" to "{}",
                "performers.json" to """[{"id": 7, "name": "Late Addition"}, {"id": 1, "name": "The Lanterns"}]""",
                "performersGroups.json" to """[{"id": 1, "name": "Main Stage"}]""",
                "scheduleItems.json" to """[{"id": 70, "activityId": 7, "stageId": 1, "name": "Late Addition live"}]""",
                "timeSlots.json" to """[{"id": 700, "scheduleItemId": 70, "dayOfEvent": "2099-07-21"}]""",
            ).forEach { (name, text) ->
                zip.putNextEntry(java.util.zip.ZipEntry("event/$name"))
                zip.write(text.toByteArray())
            }
        }
        val ota = get(OTARepository::class)
        // The fetch uses the loopback address and the server's chosen port with a five-second
        // timeout; first() takes one listing and single() requires exactly one update in it.
        val update = ota.fetchOtaContents("http://${InetAddress.getLoopbackAddress().hostAddress}:${server.port}/ota", Duration.ofSeconds(5)).first().single()
        val archive = ota.downloadArchiveFile(update, Duration.ofSeconds(5)).single() as File
        // the program has no step yet that unpacks a downloaded archive into the content directory: done here
        val content = File(RuntimeEnvironment.getApplication().filesDir, "content")
        // Each zip entry is written to a path made from its own name below content, with parent
        // folders created first; the loop ends when nextEntry returns null.
        ZipInputStream(archive.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { File(content, it.name).apply { parentFile!!.mkdirs() }.writeBytes(zip.readBytes()) }
        }

        get(ConfigLoader::class).load()
        // After the reload only the two performers from the archive remain: The Lanterns is kept,
        // Late Addition is added, and the other bundled activities are gone.
        assertEquals(listOf("The Lanterns", "Late Addition"), activityNames())
        assertTrue(ShadowLog.getLogs().any { it.msg == "New database successfully processed with 5 items." })
    }
}
