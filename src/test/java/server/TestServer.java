package server;

import java.io.IOException;
import java.io.UncheckedIOException;

/** One replacement server for the tests of a class loader, started on first use. */
public final class TestServer {
    private static ReplacementServer server;

    public static synchronized String url() {
        if (server == null) {
            try {
                server = ReplacementServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server.url();
    }

    /** A loopback URL where nothing listens. */
    public static String closedUrl() throws IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }
}
