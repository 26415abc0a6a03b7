package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * /report: the analytics report server (the app's own is hidden). POST: an event batch as the app's engine encodes
 * it (app.metrics.SyncRequest): a zlib-deflated JSON object {session, token, retry, events}, each event's "ev" being
 * Base64 of its deflated JSON parameters. It decodes the batch, keeps its events with their parameters decoded (as
 * "params") and answers {"code": 0, "received": n}; a batch it can't decode gets {"code": 1, "error": ...}.
 * GET: {"batches": n, "events": [...]}, what it has decoded so far.
 */
final class ReportEndpoint extends Endpoint {
    private final JsonArray events = new JsonArray();
    private int batches;

    @Override
    String path() {
        return "/report";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        if ("GET".equals(exchange.getRequestMethod())) {
            synchronized (this) {
                answer.addProperty("batches", batches);
                answer.add("events", events.deepCopy());
            }
        } else {
            try {
                JsonArray batch = decode(readBody(exchange)).getAsJsonArray("events");
                for (JsonElement item : batch) {
                    JsonObject event = item.getAsJsonObject();
                    if (event.has("ev") && !event.get("ev").isJsonNull()) {
                        byte[] params = Base64.getDecoder().decode(event.get("ev").getAsString());
                        event.add("params", JsonParser.parseString(new String(inflate(params), StandardCharsets.UTF_8)));
                    }
                }
                synchronized (this) {
                    events.addAll(batch);
                    batches++;
                }
                answer.addProperty("code", 0);
                answer.addProperty("received", batch.size());
            } catch (RuntimeException | DataFormatException e) {
                answer.addProperty("code", 1);
                answer.addProperty("error", String.valueOf(e));
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A batch body as the engine encodes it, back to its JSON object. */
    static JsonObject decode(byte[] body) throws DataFormatException {
        return JsonParser.parseString(new String(inflate(body), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] inflate(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4 + 64);
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated");
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            inflater.end();
        }
    }
}
