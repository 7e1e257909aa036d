/*
 * Checks the HttpClient the container provides against local servers. A ContentServer serving a
 * temporary directory is used for plain requests, downloads and a 404. A JDK HttpServer answers
 * 500 to everything. Failures must come out as HttpException values: StatusCodeException carrying
 * the status, or NetworkException once the server is stopped. The second test also checks that
 * error answers leave no pooled connection in use.
 */
package app.download

import content.ContentServer
import di.resolver
import java.io.File
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    /**
     * Each test instance gets its own temporary directory, deleted in stopServer.
     */
    private val root = Files.createTempDirectory("content").toFile()
    private lateinit var server: ContentServer
    private lateinit var base: String

    @Before
    fun startServer() {
        File(root, "hello.txt").writeText("hello")
        // Port 0 is passed, and the URL uses server.port, so the port in use is read back from the
        // server.
        server = ContentServer(root, 0)
        base = "http://" + InetAddress.getLoopbackAddress().hostAddress + ":" + server.port
    }

    @After
    fun stopServer() {
        server.stop()
        root.deleteRecursively()
    }

    private fun get(path: String) = UrlRequest.Builder().apply { url(base + path) }.build()

    /**
     * Runs the block and returns what it threw; a block that completes fails the test with "no
     * error".
     */
    private fun failure(block: suspend () -> Unit): Throwable =
        runCatching { runBlocking { block() } }.exceptionOrNull() ?: throw AssertionError("no error")

    @Test
    fun requestsAndDownloadsOverOkHttpAndMapsErrors() = runBlocking {
        val client = resolver().resolve(HttpClient::class, Unit, Parameters()) as HttpClient
        assertTrue(client is OkHttpFetcher)

        assertArrayEquals("hello".toByteArray(), client.request(get("/hello.txt"), Duration.ofSeconds(5)))
        // downloadFlow writes into the out directory and emits a single File whose text is hello.
        assertEquals("hello", (client.downloadFlow(get("/hello.txt"), root.resolve("out").apply { mkdirs() }, null).single() as File).readText())

        // assertEquals compares a new StatusCodeException(404) with the thrown one, so the two
        // must be equal by value.
        assertEquals(HttpException.StatusCodeException(404), failure { client.request(get("/missing"), null) })
        assertEquals(HttpException.StatusCodeException(404), failure { client.requestFlow(get("/missing"), null).single() })
        // With the server stopped, both the plain call and the flow fail with NetworkException.
        server.stop()
        assertTrue(failure { client.request(get("/hello.txt"), null) } is HttpException.NetworkException)
        assertTrue(failure { client.requestFlow(get("/hello.txt"), null).single() } is HttpException.NetworkException)
    }

    @Test
    fun anErrorAnswerGivesItsConnectionBack() = runBlocking {
        // a server that answers every request with an error and a message
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The declared length of 5 matches the five bytes of "error".
        failing.createContext("/") { exchange -> exchange.sendResponseHeaders(500, 5); exchange.responseBody.use { it.write("error".toByteArray()) } }
        failing.start()
        // A client of its own keeps the pool counted below limited to this test's connections.
        val okHttp = OkHttpClient()
        val client = OkHttpFetcher(okHttp)
        val request = UrlRequest.Builder().apply { url("http://" + InetAddress.getLoopbackAddress().hostAddress + ":" + failing.address.port + "/data") }.build()

        assertEquals(HttpException.StatusCodeException(500), failure { client.request(request, null) })
        assertEquals(HttpException.StatusCodeException(500), failure { client.requestFlow(request, null).single() })
        // All three call forms turn the 500 into the same StatusCodeException.
        assertEquals(HttpException.StatusCodeException(500), failure { client.downloadFlow(request, root, null).single() })
        // no connection is left held by an answer that was not closed
        assertEquals(okHttp.connectionPool.connectionCount(), okHttp.connectionPool.idleConnectionCount())
        // stop(0) shuts the server down without waiting for open exchanges.
        failing.stop(0)
    }
}
