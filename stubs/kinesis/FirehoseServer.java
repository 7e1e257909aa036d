// Stand-in for the data stream's server (Kinesis Firehose, not reachable here): a JDK HttpServer on loopback.
// POST /streams/<name> with one base64 record a line adds the records to that delivery stream; GET /streams/<name>
// answers them, one a line. R.string.firehose_url points the recorder (KinesisFirehoseRecorder) here.
package kinesis;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirehoseServer {
    private final HttpServer server;
    /** delivery stream -> its records, in the order they came. */
    public final Map<String, List<String>> records = new ConcurrentHashMap<>();

    public FirehoseServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/streams/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String stream = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/streams/".length()), StandardCharsets.UTF_8);
        List<String> kept = records.computeIfAbsent(stream, k -> new ArrayList<>());
        String answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int count = 0;
            synchronized (kept) {
                for (String line : body.split("\n")) {
                    if (!line.isEmpty()) {
                        kept.add(new String(Base64.getDecoder().decode(line), StandardCharsets.UTF_8));
                        count++;
                    }
                }
            }
            answer = "{\"FailedPutCount\":0,\"RecordCount\":" + count + "}";
        } else {
            synchronized (kept) {
                answer = String.join("\n", kept);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
