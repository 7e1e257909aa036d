// Stand-in for the push-token/locale registration server (the sync registry's backend, not reachable here): a JDK
// HttpServer on loopback. POST /registrations {"locale","token"} registers; GET /registrations?token=&locale= answers
// {"state":"registered"|"unregistered"}.
package sync;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegistrationServer {
    private static final Pattern FIELD = Pattern.compile("\"(locale|token)\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    /** token -> locale it is registered for. */
    public final Map<String, String> registrations = new ConcurrentHashMap<>();

    public RegistrationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/registrations", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = new HashMap<>();
            Matcher m = FIELD.matcher(body);
            while (m.find()) {
                fields.put(m.group(1), m.group(2));
            }
            if (fields.containsKey("locale") && fields.containsKey("token")) {
                registrations.put(fields.get("token"), fields.get("locale"));
                answer = "{\"state\":\"registered\"}";
            } else {
                status = 400;
                answer = "{\"error\":\"locale and token are needed\"}";
            }
        } else {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            String locale = registrations.get(query.get("token"));
            boolean registered = locale != null && (query.get("locale") == null || locale.equals(query.get("locale")));
            answer = "{\"state\":\"" + (registered ? "registered" : "unregistered") + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
