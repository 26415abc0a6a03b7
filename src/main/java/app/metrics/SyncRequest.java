package app.metrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.cache4.DeflateUtils;
import j.g.z.L;

/**
 * One batch of events as it goes to the report server, and the engine's single background executor.
 * The body is a JSON object {session, token, retry, events: [{en, mn, et, nt, vc, vn, ci, ev}]}, UTF-8,
 * deflated (zlib); each event's ev is its parameters as Base64 of deflated JSON (see ActivityRouter.buildEvent).
 */
public class SyncRequest {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    public final List<? extends L> events;
    public final String session;
    public final String token;
    public final int retry;

    public SyncRequest(List<? extends L> events, String session, String token, int retry) {
        this.events = events;
        this.session = session;
        this.token = token;
        this.retry = retry;
    }

    public byte[] toBytes() throws JSONException {
        JSONArray list = new JSONArray();
        for (L event : events) {
            JSONObject item = new JSONObject();
            item.put("en", event.getEN());
            item.put("mn", event.getMN());
            item.put("et", event.getET());
            item.put("nt", event.getNT());
            item.put("vc", event.getVC());
            item.put("vn", event.getVN());
            item.put("ci", event.getCI());
            item.put("ev", event.getEV());
            list.put(item);
        }
        JSONObject body = new JSONObject();
        body.put("session", session);
        body.put("token", token);
        body.put("retry", retry);
        body.put("events", list);
        return DeflateUtils.compress(body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
