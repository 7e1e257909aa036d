// Stand-in for the check-in server (not reachable here): a JDK HttpServer on loopback that knows the check-in tokens
// (JWT -> user id) and check-in items (modules) given to it and keeps the check-ins made.
// POST /checkin/{moduleId}/{userId} (Authorization: Bearer <jwt>) checks the user in: 200; a token it does not know,
// or one of another user, answers 401; an item it does not know 404. The check-in base URL is then
// http://127.0.0.1:<port>/checkin/.
package elvetix

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class CheckInServer(port: Int) {
    /** The users by their check-in token. */
    val tokens = ConcurrentHashMap<String, String>()

    /** The check-in items. */
    val modules: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The check-ins made, "moduleId/userId". */
    val checkIns: MutableList<String> = Collections.synchronizedList(ArrayList())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/checkin/") { exchange -> handle(exchange) }
        server.start()
    }

    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/checkin/"

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = Regex("/checkin/([^/]+)/([^/]*)").matchEntire(exchange.requestURI.path)
        val status = when {
            exchange.requestMethod != "POST" -> 405
            path == null -> 404
            tokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")] != path.groupValues[2] -> 401
            path.groupValues[1] !in modules -> 404
            else -> 200.also { checkIns.add("${path.groupValues[1]}/${path.groupValues[2]}") }
        }
        exchange.sendResponseHeaders(status, -1)
        exchange.close()
    }
}
