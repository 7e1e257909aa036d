// Stand-in for the notification inbox server (not reachable here): a JDK HttpServer on loopback that holds the
// notifications posted to it and serves them. POST /notifications with one notification (JSON) adds it; GET <any path>
// answers {"notifications":[...]} with every notification held, in the order they came; a request without an
// Authorization header is refused (401). R.string.inbox_server_url points the app at it.
package inbox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InboxServer {
    private final HttpServer server;
    private final List<String> notifications = new CopyOnWriteArrayList<>();

    /** Serves on loopback at [port]; 0 takes a free one. */
    public InboxServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Holds one more notification (a JSON object), as a POST does. */
    public void add(String notification) {
        notifications.add(notification.trim());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || authorization.isBlank()) {
            answer(exchange, 401, "{\"error\":\"unauthorized\"}");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, 201, "{}");
        } else if ("GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 200, "{\"notifications\":[" + String.join(",", notifications) + "]}");
        } else {
            answer(exchange, 405, "{}");
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
