package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * /account/token: the account server's key sign-in (app.login.prepare.ApiClient over app.net.interceptor.FormRequests).
 * A form POST with a {@code key} signs in as a local account: {"code":0,"data":{"token","userId"}}, the same key
 * always the same account id. Without a key it answers {"code":40001,"msg":...}.
 */
final class AccountEndpoint extends Endpoint {
    @Override
    String path() {
        return "/account";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(readBody(exchange), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject answer = new JsonObject();
        String key = form.get("key");
        if (!"token".equals(rest(exchange)) || key == null || key.isEmpty()) {
            answer.addProperty("code", 40001);
            answer.addProperty("msg", "sign-in refused");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("token", UUID.randomUUID().toString());
            data.addProperty("userId", "local-" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().substring(0, 8));
            answer.addProperty("code", 0);
            answer.add("data", data);
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
