package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * /echo[/...]: reads the request (any method), undoes its framing and answers, in the same framing, a JSON
 * description of it: method, path, query, framing, headers (first value of each, lower-case names) and body
 * (the JSON it carried, else its text). With "as=text" in the query it answers the decoded body as it came.
 */
final class EchoEndpoint extends Endpoint {
    @Override
    String path() {
        return "/echo";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        byte[] raw = readBody(exchange);
        int framing = Framing.detect(raw);
        byte[] plain = Framing.decode(framing, raw);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && query.contains("as=text")) {
            send(exchange, 200, "text/plain; charset=utf-8", Framing.encode(framing, plain));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("method", exchange.getRequestMethod());
        answer.addProperty("path", exchange.getRequestURI().getPath());
        answer.addProperty("query", query);
        answer.addProperty("framing", framing);
        JsonObject headers = new JsonObject();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.addProperty(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        answer.add("headers", headers);
        String text = new String(plain, StandardCharsets.UTF_8);
        try {
            answer.add("body", JsonParser.parseString(text));
        } catch (RuntimeException notJson) {
            answer.addProperty("body", text);
        }
        send(exchange, 200, "application/json; charset=utf-8",
                Framing.encode(framing, answer.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
