package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * /bytes/{n}: a download of n bytes (at most 1 MiB), byte i being (31 * i + 7) mod 256.
 */
final class BytesEndpoint extends Endpoint {
    @Override
    String path() {
        return "/bytes";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        int n;
        try {
            n = Integer.parseInt(rest(exchange));
        } catch (NumberFormatException e) {
            n = -1;
        }
        if (n < 0 || n > 1 << 20) {
            send(exchange, 400, "text/plain", "bad length".getBytes("UTF-8"));
            return;
        }
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            bytes[i] = (byte) (31 * i + 7);
        }
        send(exchange, 200, "application/octet-stream", bytes);
    }
}
