package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's back-end servers, which can't be had: one small HTTP server on 127.0.0.1 only.
 * Its port is the system property "replacement.server.port" or the environment variable REPLACEMENT_SERVER_PORT
 * (0 or unset: a free port). The endpoints are the handlers listed in {@link Endpoints}.
 */
public final class ReplacementServer {
    public static final String PORT_PROPERTY = "replacement.server.port";
    public static final String PORT_ENV = "REPLACEMENT_SERVER_PORT";

    private final HttpServer http;

    private ReplacementServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on the configured port with every endpoint of {@link Endpoints}. */
    public static ReplacementServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), configuredPort()), 0);
        for (Endpoint endpoint : Endpoints.all()) {
            http.createContext(endpoint.path(), endpoint);
        }
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return new ReplacementServer(http);
    }

    static int configuredPort() {
        String port = System.getProperty(PORT_PROPERTY);
        if (port == null || port.isEmpty()) {
            port = System.getenv(PORT_ENV);
        }
        return port == null || port.isEmpty() ? 0 : Integer.parseInt(port.trim());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, "http://127.0.0.1:port", without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start();
        System.out.println("replacement server at " + server.url());
    }
}
