/*
 * Stand-in for the app's data server (the two addresses native-lib hands to WelcomeActivity): a
 * small local HTTP server on 127.0.0.1 that serves the two JSON documents it is given,
 * GET /app_details (app details: ads, update[], free[] servers, blocked[] apps) and
 * GET /file_details (ovpn_file[] configs). Default documents: stubs/data/*.json.
 * Used by tests and the start command; point native-lib at it with
 * System.setProperty(DataServer.PROPERTY, server.start(0)).
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataServer extends LocalServer {
    /** System property native-lib reads for this server's base URL. */
    public static final String PROPERTY = "vpnplus.data.url";
    public static final String APP_DETAILS_PATH = "/app_details";
    public static final String FILE_DETAILS_PATH = "/file_details";

    private volatile String appDetails;
    private volatile String fileDetails;
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public DataServer(String appDetailsJson, String fileDetailsJson) {
        this.appDetails = appDetailsJson;
        this.fileDetails = fileDetailsJson;
    }

    /** The documents in stubs/data (directory: system property vpnplus.stubs.dir, default "stubs"). */
    public static DataServer fromFiles() throws IOException {
        return fromFiles(Paths.get(System.getProperty("vpnplus.stubs.dir", "stubs"), "data"));
    }

    public static DataServer fromFiles(Path dir) throws IOException {
        return new DataServer(
                new String(Files.readAllBytes(dir.resolve("app_details.json")), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(dir.resolve("file_details.json")), StandardCharsets.UTF_8));
    }

    /** Paths requested so far, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void setAppDetails(String json) {
        this.appDetails = json;
    }

    public void setFileDetails(String json) {
        this.fileDetails = json;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            received.add(path);
            if (failing) {
                send(exchange, 500, "{\"error\":\"server failure\"}");
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"method not allowed\"}");
            } else if (APP_DETAILS_PATH.equals(path)) {
                send(exchange, 200, appDetails);
            } else if (FILE_DETAILS_PATH.equals(path)) {
                send(exchange, 200, fileDetails);
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs on its own: java localserver.DataServer [port]. */
    public static void main(String[] args) throws IOException {
        DataServer server = fromFiles();
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
