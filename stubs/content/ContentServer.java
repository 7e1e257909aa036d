// Stand-in for the content server (not reachable here): a JDK HttpServer on loopback that serves the files under its
// root directory. GET /ota answers the OTA list, made from the archives in <root>/ota/ ([{"id","archiveUrl"}], id =
// file name less its extension); GET /<path> answers the file <root>/<path> (archives, assets/<name>), 404 if none.
// R.string.content_server_url points the app at it.
package content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class ContentServer {
    private final HttpServer server;
    private final File root;

    /** Serves [root] on loopback at [port]; 0 takes a free one. */
    public ContentServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, new byte[0], "text/plain");
        } else if (path.equals("/ota") || path.equals("/ota/")) {
            answer(exchange, 200, otaList(exchange).getBytes(StandardCharsets.UTF_8), "application/json");
        } else {
            File file = new File(root, path).getCanonicalFile();
            if (file.isFile() && file.toPath().startsWith(root.toPath())) {
                answer(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
            } else {
                answer(exchange, 404, new byte[0], "text/plain");
            }
        }
    }

    private String otaList(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort();
        File[] archives = new File(root, "ota").listFiles(File::isFile);
        if (archives == null) archives = new File[0];
        Arrays.sort(archives);
        StringBuilder json = new StringBuilder("[");
        for (File archive : archives) {
            String name = archive.getName();
            int dot = name.lastIndexOf('.');
            if (json.length() > 1) json.append(',');
            json.append("{\"id\":\"").append(escape(dot > 0 ? name.substring(0, dot) : name))
                .append("\",\"archiveUrl\":\"http://").append(escape(host)).append("/ota/").append(escape(name)).append("\"}");
        }
        return json.append(']').toString();
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void answer(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
