package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * /files/{name}: the file server of the download manager (app.config2). It serves the files it holds (putFile) with
 * Accept-Ranges, a Content-Length and, for a "Range: bytes=a-[b]" request, 206 with Content-Range (416 when a is past
 * the end). HEAD answers the headers alone. The Range header of each request (null when none) is kept in ranges().
 */
public final class FilesEndpoint extends Endpoint {
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final List<String> RANGES = new CopyOnWriteArrayList<>();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public static void putFile(String name, byte[] bytes) {
        FILES.put(name, bytes);
    }

    public static List<String> ranges() {
        return RANGES;
    }

    public static void clear() {
        FILES.clear();
        RANGES.clear();
    }

    @Override
    String path() {
        return "/files";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        RANGES.add(range);
        byte[] file = FILES.get(rest(exchange));
        if (file == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes("UTF-8"));
            return;
        }
        int from = 0;
        int to = file.length - 1;
        int status = 200;
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) {
                to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from >= file.length || from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        int length = to - from + 1;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || length == 0 ? -1 : length);
        if (!head && length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file, from, length);
            }
        }
    }
}
