package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * /vip/{call}/...: the VIP back end of app.net.http2.JsonRequest (VipRepo). A POST carries a JSON body, raw-deflated
 * with a 2-byte length in front (or plain); the answer is {code, msg, data} in the request's framing, code 1 = OK and
 * 44007 = the member's session has expired. Signed data carry "sign": SHA256withRSA (base64) over the sorted
 * k=v&amp;... string of the other signed fields, made with this server's own key pair (publicKey()).
 * The calls: goods {appId} → the groups held; rights {userId} → {ts, code (1 = VIP), time (expiry)}; orders {userId,
 * page, pageSize} → {ts, hasMore, list}; buy {memberId, payMethod, goodsId} → {ts, value = the pay SDK's order string}
 * (an unpaid order); refund {orderId, userName, phone, appName, reason, suggest} → {orderId, success, ts, msg}.
 * Orders become paid only through markPaid. Every request is kept (requests()).
 */
public final class VipEndpoint extends Endpoint {
    private static final KeyPair KEYS = newKeyPair();
    private static final List<JsonObject> GROUPS = new CopyOnWriteArrayList<>();
    private static final Set<String> SESSIONS = ConcurrentHashMap.newKeySet();
    private static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    private static final List<JsonObject> REFUNDS = new CopyOnWriteArrayList<>();
    private static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    /** A goods group: {uid, equityId, equityName, goods: [...]}. */
    public static void putGroup(JsonObject group) {
        GROUPS.add(group.deepCopy());
    }

    public static void openSession(String userId) {
        SESSIONS.add(userId);
    }

    public static void expireSessions() {
        SESSIONS.clear();
    }

    /** Marks an order paid, VIP until endTime. */
    public static void markPaid(String orderId, long endTime) {
        JsonObject order = ORDERS.get(orderId);
        order.addProperty("orderStatus", 1);
        order.addProperty("payTime", System.currentTimeMillis());
        order.addProperty("startTime", System.currentTimeMillis());
        order.addProperty("endTime", endTime);
    }

    public static List<JsonObject> refunds() {
        return new ArrayList<>(REFUNDS);
    }

    /** "call body" of each request received. */
    public static List<String> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** The public half of the key pair the answers are signed with (X.509, base64). */
    public static String publicKey() {
        return Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());
    }

    public static void clear() {
        GROUPS.clear();
        SESSIONS.clear();
        ORDERS.clear();
        REFUNDS.clear();
        REQUESTS.clear();
    }

    @Override
    String path() {
        return "/vip";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        byte[] body = readBody(exchange);
        int framing = Framing.detect(body) == 1 ? 1 : 0;
        String call = rest(exchange).split("/")[0];
        String text = new String(Framing.decode(framing, body), StandardCharsets.UTF_8);
        REQUESTS.add(call + " " + text);
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonElement data = answer(call, request);
            answer.addProperty("code", data == null ? 44007 : 1);
            answer.addProperty("msg", data == null ? "session expired" : "ok");
            if (data != null) {
                answer.add("data", data);
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", String.valueOf(e));
        }
        send(exchange, 200, "application/octet-stream",
                Framing.encode(framing, answer.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** The call's data; null when the member's session is not open. */
    private static JsonElement answer(String call, JsonObject request) throws GeneralSecurityException {
        long now = System.currentTimeMillis();
        if (call.equals("goods")) {
            JsonArray groups = new JsonArray();
            GROUPS.forEach(groups::add);
            return groups;
        }
        String user = request.has("userId") ? request.get("userId").getAsString()
                : request.has("memberId") ? request.get("memberId").getAsString() : "";
        if (!SESSIONS.contains(user)) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("ts", now);
        switch (call) {
            case "rights":
                long end = 0;
                for (JsonObject order : ORDERS.values()) {
                    if (order.get("userId").getAsString().equals(user) && order.get("orderStatus").getAsInt() == 1) {
                        end = Math.max(end, order.get("endTime").getAsLong());
                    }
                }
                data.addProperty("code", end > now ? 1 : 0);
                data.addProperty("time", end);
                return sign(data);
            case "orders":
                int page = request.get("page").getAsInt();
                int size = request.get("pageSize").getAsInt();
                List<JsonObject> mine = new ArrayList<>();
                new TreeMap<>(ORDERS).values().forEach(o -> {
                    if (o.get("userId").getAsString().equals(user)) {
                        mine.add(o);
                    }
                });
                JsonArray list = new JsonArray();
                mine.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
                data.addProperty("hasMore", (long) page * size < mine.size());
                sign(data);
                data.add("list", list);
                return data;
            case "buy":
                String orderId = "o" + (ORDERS.size() + 1);
                JsonObject order = new JsonObject();
                order.addProperty("userId", user);
                order.addProperty("orderId", orderId);
                order.addProperty("orderStatus", 0);
                order.addProperty("goodsName", request.get("goodsId").getAsString());
                order.addProperty("channelId", request.get("payMethod").getAsString());
                ORDERS.put(orderId, order);
                data.addProperty("value", "out_trade_no=" + orderId + "&sign_type=RSA2");
                return sign(data);
            case "refund":
                JsonObject refund = request.deepCopy();
                REFUNDS.add(refund);
                data.addProperty("orderId", refund.get("orderId").getAsString());
                data.addProperty("success", ORDERS.containsKey(refund.get("orderId").getAsString()));
                data.addProperty("msg", "recorded");
                return data;
            default:
                throw new IllegalArgumentException("unknown call " + call);
        }
    }

    /** Adds "sign" over the sorted k=v& string of data's fields. */
    private static JsonObject sign(JsonObject data) throws GeneralSecurityException {
        StringBuilder text = new StringBuilder();
        new TreeMap<>(data.asMap()).forEach((k, v) -> text.append(k).append('=').append(v.getAsString()).append('&'));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(KEYS.getPrivate());
        signer.update(text.substring(0, Math.max(0, text.length() - 1)).getBytes(StandardCharsets.UTF_8));
        data.addProperty("sign", Base64.getEncoder().encodeToString(signer.sign()));
        return data;
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
