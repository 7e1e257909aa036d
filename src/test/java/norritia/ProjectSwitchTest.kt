/*
 * Switches the ProjectSwitchingViewModel between projects whose content is served by a
 * ContentServer over a temporary directory. A switch to a project without a zip must set an error.
 * The next switch, to fest-b, must download and unpack that project's zip into the app's files and
 * make fest-b the current content and the storage table name. It must also clear the error. The
 * work runs off the test thread, so each check first polls for up to 5 seconds.
 */
package norritia

import app.localstorage.LocalStorage
import com.allevan.interfacekit.multiproject.WelteZoLayoutData
import content.ContentRepository
import content.ContentServer
import di.resolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters
import viewmodel.ProjectSwitchingViewModel
import weltezo.WelteZoViewModelFactory
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ProjectSwitchTest {
    /**
     * A new temporary directory per test instance, deleted in stopServer.
     */
    private val root = Files.createTempDirectory("content").toFile()
    /**
     * Port 0 lets the server take a free port, which is read back through server.port.
     */
    private val server = ContentServer(root, 0)

    @After
    fun stopServer() {
        server.stop()
        root.deleteRecursively()
    }

    @Test
    fun theOtherProjectsOtaContentBecomesTheContentInUse() {
        File(root, "ota").mkdirs()
        // The zip holds a single event/config.json containing {}, which is what the final file
        // check compares.
        ZipOutputStream(File(root, "ota/fest-b.zip").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("event/config.json"))
            zip.write("{}".toByteArray())
        }
        val repository = resolver().resolve(ContentRepository::class, Unit, Parameters()) as ContentRepository
        val viewModel = WelteZoViewModelFactory().create(ProjectSwitchingViewModel::class.java)
        // The project URL points at the ota folder on the loopback address, where only fest-b.zip
        // exists.
        val project = WelteZoLayoutData.Project(
            "Fest B", WelteZoLayoutData.Group("Fest"), "fest-b", "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.port}/ota",
        )

        // a project without OTA content fails; the next switch, which succeeds, leaves no error
        viewModel.switchProject(WelteZoLayoutData.Project("Fest C", project.group, "fest-c", project.url))
        // Waits at most 100 times 50 ms for the failure; a timeout falls through to the assertion
        // rather than throwing.
        repeat(100) { if (viewModel.error.value == null) Thread.sleep(50) }
        assertNotNull(viewModel.error.value)
        viewModel.switchProject(project)

        repeat(100) { if (repository.currentContent?.project == null) Thread.sleep(50) }
        assertEquals("fest-b", repository.currentContent?.project)
        // The local storage table takes the project's name after the switch.
        assertEquals("fest-b", (resolver().resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage).schema.table.name)
        repeat(100) { if (!File(RuntimeEnvironment.getApplication().filesDir, "content/event/config.json").exists()) Thread.sleep(50) }
        // The zip entry is unpacked under filesDir/content, keeping its path.
        assertEquals("{}", File(RuntimeEnvironment.getApplication().filesDir, "content/event/config.json").readText())
        // The successful switch leaves the earlier error cleared.
        assertNull(viewModel.error.value)
    }
}
