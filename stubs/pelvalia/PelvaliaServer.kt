// Stand-in for the attendee registration server (not reachable here): a JDK HttpServer on loopback that keeps the
// attendees registered with it, by brand and event, and answers from what it holds.
// POST /brand/{b}/event/{e}/attendee {"alias","departmentId","answers":[..],"profile":{..},"virtualAccessCards":[..]}
//   registers an attendee and answers {"authToken","departmentId"} (what the registration page posts to the app);
// GET .../attendee/tokens/{department} (Authorization: Bearer <token>) answers the attendee
//   {"id","alias","answers","virtualAccessCards":[{"key"}]}; GET .../attendee/token/{department}/profile its survey
//   answers {question: answer}. An unknown token answers 401, another department 403, an unknown brand or event 404.
// GET .../registration answers the registration page: its form registers the attendee as above and posts the answer to
//   the app (window.GalnoMex.postMessage).
// R.string.pelvalia_server_url points the app at it.
package pelvalia

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PelvaliaServer(port: Int) {
    /** One registered attendee of a brand's event. */
    class Attendee(
        val id: String,
        val event: String,
        val departmentId: String,
        val alias: String,
        val answers: List<String>,
        val profile: Map<String, String>,
        val cards: List<String>,
    )

    /** The attendees by token. */
    val attendees = ConcurrentHashMap<String, Attendee>()

    /** Each request's method and path, in the order they came. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/brand/") { exchange -> handle(exchange) }
        server.start()
    }

    val port: Int get() = server.address.port

    fun stop() = server.stop(0)

    /** Registers an attendee of [brand]'s [event]; answers its token. */
    fun register(brand: String, event: String, registration: JsonObject): String {
        val token = UUID.randomUUID().toString()
        attendees[token] = Attendee(
            UUID.randomUUID().toString(),
            "$brand/$event",
            registration.getValue("departmentId").jsonPrimitive.content,
            registration["alias"]?.jsonPrimitive?.content ?: "",
            registration["answers"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
            registration["profile"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content } ?: emptyMap(),
            registration["virtualAccessCards"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
        )
        return token
    }

    private fun handle(exchange: HttpExchange) {
        requests.add("${exchange.requestMethod} ${exchange.requestURI.path}")
        if (exchange.requestURI.path.matches(Regex("/brand/[^/]+/event/[^/]+/registration"))) {
            return answer(exchange, 200, REGISTRATION_PAGE, "text/html")
        }
        val path = Regex("/brand/([^/]+)/event/([^/]+)/attendee(/tokens/([^/]+)|/token/([^/]+)/profile)?/?")
            .matchEntire(exchange.requestURI.path)
        if (path == null) return answer(exchange, 404, """{"error":"not found"}""")
        val (brand, event) = path.destructured
        val tokensDepartment = path.groupValues[4]
        val profileDepartment = path.groupValues[5]
        if (exchange.requestMethod == "POST" && path.groupValues[3].isEmpty()) {
            val registration = try {
                Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            } catch (e: Exception) {
                return answer(exchange, 400, """{"error":"a JSON object is needed"}""")
            }
            if (registration["departmentId"] !is JsonPrimitive) return answer(exchange, 400, """{"error":"departmentId is needed"}""")
            val token = register(brand, event, registration)
            return answer(exchange, 200, buildJsonObject {
                put("authToken", token)
                put("departmentId", registration.getValue("departmentId").jsonPrimitive.content)
            }.toString())
        }
        if (exchange.requestMethod != "GET" || path.groupValues[3].isEmpty()) return answer(exchange, 405, """{"error":"method"}""")
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val attendee = token?.let { attendees[it] } ?: return answer(exchange, 401, """{"error":"unknown token"}""")
        if (attendee.event != "$brand/$event") return answer(exchange, 404, """{"error":"no such event"}""")
        if (attendee.departmentId != tokensDepartment.ifEmpty { profileDepartment }) return answer(exchange, 403, """{"error":"department"}""")
        if (tokensDepartment.isNotEmpty()) {
            answer(exchange, 200, buildJsonObject {
                put("id", attendee.id)
                put("alias", attendee.alias)
                put("answers", JsonArray(attendee.answers.map(::JsonPrimitive)))
                put("virtualAccessCards", JsonArray(attendee.cards.map { JsonObject(mapOf("key" to JsonPrimitive(it))) }))
            }.toString())
        } else {
            answer(exchange, 200, JsonObject(attendee.profile.mapValues { JsonPrimitive(it.value) }).toString())
        }
    }

    private fun answer(exchange: HttpExchange, status: Int, body: String, type: String = "application/json") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private companion object {
        val REGISTRATION_PAGE = """
            <!DOCTYPE html>
            <html>
            <head><meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1"><title>Registration</title></head>
            <body>
            <h1>Registration</h1>
            <form id="registration">
              <p><label>Name <input id="alias" required></label></p>
              <p><label>Department <input id="departmentId" required></label></p>
              <p><button type="submit">Register</button></p>
            </form>
            <p id="status"></p>
            <script>
              document.getElementById("registration").addEventListener("submit", function (event) {
                event.preventDefault();
                var registration = {
                  alias: document.getElementById("alias").value,
                  departmentId: document.getElementById("departmentId").value
                };
                fetch("attendee", {method: "POST", body: JSON.stringify(registration)})
                  .then(function (response) { if (!response.ok) throw new Error(response.status); return response.text(); })
                  .then(function (answer) { window.GalnoMex.postMessage(answer); })
                  .catch(function (error) { document.getElementById("status").textContent = "Registration failed: " + error.message; });
              });
            </script>
            </body>
            </html>
        """.trimIndent()
    }
}
