/*
 * Runs an OTARepository from the resolver against a local ContentServer that serves a temporary
 * directory. The test fetches the listing at /ota, downloads the one archive it names, then asks
 * for an archive the server does not have. The @Before method creates the directory and server
 * around each test, and the @After method removes them. The repository's log messages are read
 * back through Robolectric's ShadowLog.
 */
package app.ota

import app.download.HttpException
import com.allevan.core.content.ota.OTAContent
import content.ContentServer
import di.resolver
import errors.ScheduleAdapter
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class OtaRepositoryTest {
    /**
     * Each test gets a new temporary root, because JUnit builds a new instance for every test;
     * stopServer deletes it.
     */
    private val root = Files.createTempDirectory("content").toFile()
    private val archive = byteArrayOf(80, 75, 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        File(root, "ota").mkdirs()
        // This is the only file under ota/, so the listing is expected to name only summer, with
        // its URL.
        File(root, "ota/summer.zip").writeBytes(archive)
        server = ContentServer(root, 0)
    }

    @After
    fun stopServer() {
        server.stop()
        root.deleteRecursively()
    }

    @Test
    fun fetchesTheOtaListAndDownloadsAnArchive() = runBlocking {
        val repository = resolver().resolve(OTARepository::class, Unit, Parameters()) as OTARepository
        val base = "http://" + InetAddress.getLoopbackAddress().hostAddress + ":" + server.port

        val contents = repository.fetchOtaContents("$base/ota", Duration.ofSeconds(5)).first()
        assertEquals(listOf(OTAContent("summer", "$base/ota/summer.zip")), contents)

        // The download lands in a folder named after the content id (summer/summer.zip), and its
        // bytes must equal what the server holds.
        val file = repository.downloadArchiveFile(contents.single(), Duration.ofSeconds(5)).single() as File
        assertEquals("summer.zip", file.name)
        assertEquals("summer", file.parentFile.name)
        assertArrayEquals(archive, file.readBytes())

        // winter.zip is absent, so the server answers 404; the error comes out wrapped in
        // ScheduleAdapter.Wrapper, with the status exception as its cause. This call passes a null
        // timeout.
        val error = runCatching { repository.downloadArchiveFile(OTAContent("winter", "$base/ota/winter.zip"), null).single() }
            .exceptionOrNull()
        assertEquals(HttpException.StatusCodeException(404), (error as ScheduleAdapter.Wrapper).cause)
        val logged = ShadowLog.getLogs().map { it.msg }
        // Both outcomes are logged with the content's toString, which is why each prefix starts
        // with OTAContent(id=.
        assertTrue(logged.any { it.startsWith("Success download OTA Content: OTAContent(id=summer") })
        assertTrue(logged.any { it.startsWith("Failed to download OTA Content: OTAContent(id=winter") })
    }
}
