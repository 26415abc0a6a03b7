package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.batch.OneType;
import app.cache4.DeflateUtils;
import app.core.AppSdk;
import app.event.storage.EventStore;
import app.metrics.SyncRequest;
import app.net.metrics.Result2;
import app.sync.FrameReader;
import app.sync.SyncWorker;
import j.g.z.L;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sdk.analytics.cache.settings.Setting;
import server.TestServer;

/**
 * Events a channel holds while offline are stored in its file; online, the channel takes them back in batches of at
 * most 100 and sends them through AsyncExecutor, which can't send (its header name is hidden), so they are stored
 * again. The request the code builds for them reaches the report server, which decodes every event and its
 * parameters; the code reads the server's answer as a success.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

    @Test
    public void storedEventsAreBatchedAndDecodedByTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, 7, "test", false, app.getPackageName(), 0, 0);
        System.setProperty(Setting.URL_PROPERTY, TestServer.url() + "/report");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        String run = UUID.randomUUID().toString();

        OneType channel = OneType.create();
        for (int i = 0; i < 150; i++) {
            channel.items.add(event(run, i));
        }
        channel.sendDelayed("", 0L);
        File stored = app.getFileStreamPath(channel.getSessionKey());
        await(stored::exists);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        channel.sendDelayed("", 0L);
        await(() -> !stored.exists());
        await(stored::exists);
        List<L> kept = EventStore.readEvents(channel.getSessionKey());
        assertEquals(150, kept.size());

        SyncRequest batch = new SyncRequest(kept.subList(0, 100), null, "token", 0);
        SyncWorker worker = new SyncWorker(app, new Setting(), batch, 1);
        Request.Builder builder = new Request.Builder().url(worker.url());
        worker.onBuild(app, builder);
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            Result2<SyncWorker> result = new FrameReader(app, batch).parse(response);
            assertEquals(0, result.status);
        }
        int decoded = 0;
        for (JsonElement item : get(TestServer.url() + "/report").getAsJsonArray("events")) {
            JsonObject params = item.getAsJsonObject().getAsJsonObject("params");
            if (run.equals(params.get("run_s").getAsString())) {
                assertEquals(84030069, item.getAsJsonObject().get("en").getAsInt());
                assertEquals(decoded++, params.get("index_l").getAsInt());
            }
        }
        assertEquals(100, decoded);
    }

    /** An event as ActivityRouter.buildEvent makes it: its parameters as Base64 of deflated JSON. */
    private static L event(String run, int i) {
        L event = new L();
        event.setEN(84030069);
        event.setMN("screen");
        event.setET(1_700_000_000_000L + i);
        String params = "{\"run_s\":\"" + run + "\",\"index_l\":" + i + "}";
        event.setEV(Base64.encodeToString(DeflateUtils.compress(params.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        return event;
    }

    private static JsonObject get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The channel's delayed messages run on Robolectric's clock: move it on while waiting.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
