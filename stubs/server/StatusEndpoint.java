package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * /status/{code}[/...]: answers with that HTTP status (100..599, else 400) and a JSON body naming it.
 */
final class StatusEndpoint extends Endpoint {
    @Override
    String path() {
        return "/status";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        readBody(exchange);
        int status;
        try {
            status = Integer.parseInt(rest(exchange).split("/")[0]);
        } catch (NumberFormatException e) {
            status = 400;
        }
        if (status < 100 || status > 599) {
            status = 400;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
