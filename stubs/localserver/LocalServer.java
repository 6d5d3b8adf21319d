/*
 * Base of the local stand-in servers (DataServer, FeedbackServer): an HTTP server on 127.0.0.1 that
 * the tests and the start command run in place of the app's outside hosts.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public abstract class LocalServer {
    /** When true every request is answered 500. */
    protected volatile boolean failing;
    private HttpServer server;

    /** Starts on 127.0.0.1 (port 0 = a free one) and returns the base URL, ending in '/'. */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;
}
