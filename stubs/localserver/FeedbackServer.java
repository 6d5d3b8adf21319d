/*
 * Stand-in for the app's feedback API (the Retrofit base URL native-lib hands to SecretEndpoint):
 * a small local HTTP server on 127.0.0.1. POST .../feedback with the fields name, email and
 * feedback (form-urlencoded, or a JSON object) is answered 200 when well-formed and 400 when not;
 * what it receives is kept for tests and printed on standard output. Point native-lib at it with
 * System.setProperty(FeedbackServer.PROPERTY, server.start(0)).
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public final class FeedbackServer extends LocalServer {
    /** System property native-lib reads for the API base URL. */
    public static final String PROPERTY = "vpnplus.api.url";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** One accepted feedback. */
    public static final class Feedback {
        public final String name;
        public final String email;
        public final String feedback;
        /** The Authorization header as sent ("" when absent). */
        public final String authorization;
        public final String path;

        Feedback(String name, String email, String feedback, String authorization, String path) {
            this.name = name;
            this.email = email;
            this.feedback = feedback;
            this.authorization = authorization;
            this.path = path;
        }

        @Override
        public String toString() {
            return "Feedback{name=" + name + ", email=" + email + ", feedback=" + feedback + "}";
        }
    }

    private final List<Feedback> received = Collections.synchronizedList(new ArrayList<Feedback>());
    private final List<String> refused = Collections.synchronizedList(new ArrayList<String>());

    /** Accepted feedbacks, in order. */
    public List<Feedback> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Bodies of the feedback requests refused as malformed, in order. */
    public List<String> refused() {
        synchronized (refused) {
            return new ArrayList<>(refused);
        }
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (failing) {
                DataServer.send(exchange, 500, error("server failure"));
                return;
            }
            if (!path.endsWith("feedback")) {
                DataServer.send(exchange, 404, error("not found"));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                DataServer.send(exchange, 405, error("method not allowed"));
                return;
            }
            String body = readBody(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> fields = parse(body, contentType);
            String name = fields == null ? null : fields.get("name");
            String email = fields == null ? null : fields.get("email");
            String text = fields == null ? null : fields.get("feedback");
            if (isBlank(name) || isBlank(email) || isBlank(text) || !EMAIL.matcher(email.trim()).matches()) {
                refused.add(body);
                System.out.println("FeedbackServer refused: " + body);
                DataServer.send(exchange, 400, error("name, email and feedback are required and the email must be valid"));
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Feedback feedback = new Feedback(name, email, text, auth == null ? "" : auth, path);
            received.add(feedback);
            System.out.println("FeedbackServer received: " + feedback);
            DataServer.send(exchange, 200, "{\"status\":\"success\",\"message\":\"Feedback received\"}");
        } finally {
            exchange.close();
        }
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o.toString();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The fields of a form-urlencoded or JSON body; null when the body cannot be read. */
    private static Map<String, String> parse(String body, String contentType) {
        Map<String, String> fields = new HashMap<>();
        String trimmed = body.trim();
        boolean json = (contentType != null && contentType.contains("json")) || trimmed.startsWith("{");
        try {
            if (json) {
                JsonObject o = JsonParser.parseString(trimmed).getAsJsonObject();
                for (String key : new String[] {"name", "email", "feedback"}) {
                    JsonElement value = o.get(key);
                    if (value != null && value.isJsonPrimitive()) {
                        fields.put(key, value.getAsString());
                    }
                }
            } else {
                for (String pair : trimmed.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    fields.put(key, value);
                }
            }
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException | IOException e) {
            return null;
        }
        return fields;
    }

    /** Runs on its own: java localserver.FeedbackServer [port]. */
    public static void main(String[] args) throws IOException {
        System.out.println(new FeedbackServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8081));
    }
}
