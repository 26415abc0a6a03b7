package com.weldeza.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.weldeza.net.engine.impl.retrofit.RetrofitBaseEngine;
import com.weldeza.net.engine.impl.retrofit.RetrofitFileEngine;
import com.weldeza.net.engine.impl.retrofit.RetrofitJsonEngine;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.network.api.NetConfig;
import app.network.api.NetInitializer;
import okhttp3.ResponseBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;
import server.TestServer;

/** NetManager's Retrofit client, set up by NetInitializer, and the engines over it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    interface Echo {
        @POST("echo")
        Call<JsonObject> post(@Body JsonObject body);

        @POST
        Call<JsonObject> at(@Url String url, @Body JsonObject body);

        @GET("bytes/{n}")
        Call<ResponseBody> bytes(@Path("n") int n);
    }

    /** The engine callback's outcome: the result, or "code message". */
    static final class Outcome implements RetrofitBaseEngine.Callback {
        final CompletableFuture<Object> done = new CompletableFuture<>();

        @Override
        public void onSuccess(Object result) {
            done.complete(result);
        }

        @Override
        public void onError(Object result, int code, String message) {
            done.complete(code);
        }

        Object get() throws Exception {
            return done.get(10, TimeUnit.SECONDS);
        }
    }

    @BeforeClass
    public static void initNet() {
        NetConfig.Builder.INSTANCE.baseUrl(TestServer.url() + "/");
        NetInitializer.getInitialized().set(false); // the app's start set up its own host
        NetInitializer.builder.init(NetConfig.Builder.INSTANCE.build());
    }

    private static Object runJson(String url) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("n", 3);
        Outcome outcome = new Outcome();
        new RetrofitJsonEngine(TestServer.url() + "/", client -> client.create(Echo.class).at(url, body), outcome).start();
        return outcome.get();
    }

    @Test
    public void serviceCallIsAnsweredAndConverted() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("n", 3);
        JsonObject echoed = NetManager.Companion.getInstance().serviceClient().create(Echo.class).post(body).execute().body();
        assertEquals("POST", echoed.get("method").getAsString());
        assertEquals(3, echoed.getAsJsonObject("body").get("n").getAsInt());
    }

    @Test
    public void jsonEngineGivesTheAnswerOrTheErrorCodes() throws Exception {
        assertEquals(3, ((JsonObject) runJson("echo")).getAsJsonObject("body").get("n").getAsInt());
        assertEquals(404, runJson("status/404"));
        assertEquals(-1, runJson("bytes/5"));
        assertEquals(-1, runJson(TestServer.closedUrl() + "/echo"));
    }

    @Test
    public void fileEngineWritesTheDownload() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download.bin");
        Outcome outcome = new Outcome();
        new RetrofitFileEngine(TestServer.url() + "/", client -> client.create(Echo.class).bytes(5), file, outcome).start();
        assertEquals(file, outcome.get());
        assertArrayEquals(new byte[]{7, 38, 69, 100, (byte) 131}, Files.readAllBytes(file.toPath()));
    }
}
