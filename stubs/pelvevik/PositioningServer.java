// Stand-in for the tracking SDK's positioning server (not reachable here): a JDK HttpServer on loopback that serves
// what lies under its root and keeps what devices send. GET /apps/<key>/<name> answers <root>/apps/<key>/<name>.json
// (status, settings, beacons, surfaces, geofences); POST /apps/<key>/devices registers a device and answers its new
// id; POST /apps/<key>/devices/<id>/<kind> (attributes, observations, scans) keeps the body under "<key>/<id>/<kind>".
// R.string.positioning_server_url points the client (LocationApiClient) here.
package pelvevik;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PositioningServer {
    private final HttpServer server;
    private final File root;
    /** "<key>/<id>/<kind>" -> the bodies sent there; "<key>/devices" -> the ids given. */
    public final Map<String, List<String>> received = new ConcurrentHashMap<>();

    public PositioningServer(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/apps/".length()).split("/");
        int status = 200;
        String answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.length == 2 && path[1].equals("devices")) {
                String id = UUID.randomUUID().toString();
                keep(path[0] + "/devices", id);
                answer = "{\"deviceId\":\"" + id + "\"}";
            } else if (path.length == 4 && path[1].equals("devices")) {
                keep(path[0] + "/" + path[2] + "/" + path[3], body);
                answer = "{}";
            } else {
                status = 404;
                answer = "{}";
            }
        } else {
            File file = new File(root, "apps/" + String.join("/", path) + ".json");
            if (path.length == 2 && file.isFile()) {
                answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                status = 404;
                answer = "{}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void keep(String key, String value) {
        List<String> values = received.computeIfAbsent(key, k -> new ArrayList<>());
        synchronized (values) {
            values.add(value);
        }
    }
}
