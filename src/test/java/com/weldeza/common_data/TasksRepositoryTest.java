package com.weldeza.common_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.weldeza.common_data.data.source.TasksRepository;
import com.weldeza.net.NetManager;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AppSdk;
import app.obmevex.CachedViewActivity;
import app.network.api.NetConfig;
import app.network.api.NetInitializer;
import app.sync.bridge.request.ActivityRouter;
import app.sync.bridge.rpc.service.impl.QueuedRpcService;
import app.sync.network.api.AgreementProvider;
import app.sync.network.api.Api;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import server.TestServer;

/** The consent-gated queue: without consent a request is refused, with it the queue runs it against the server. */
@RunWith(RobolectricTestRunner.class)
public class TasksRepositoryTest {

    interface Echo {
        @POST("echo")
        Call<JsonObject> post(@Body JsonObject body);
    }

    private static Object run() throws Exception {
        NetConfig.Builder.INSTANCE.baseUrl(TestServer.url() + "/");
        NetInitializer.getInitialized().set(false); // the app's start set up its own host
        NetInitializer.builder.init(NetConfig.Builder.INSTANCE.build());
        JsonObject body = new JsonObject();
        body.addProperty("task", "sync");
        ActivityRouter<JsonObject> router = new ActivityRouter<>(new Api(new Api.Params(null)),
                NetManager.Companion.getInstance().serviceClient().create(Echo.class).post(body));
        QueuedRpcService queue = QueuedRpcService.FACTORY.getInstance();
        AtomicReference<Object> outcome = new AtomicReference<>();
        new TasksRepository(RuntimeEnvironment.getApplication(), queue, queue).enqueue(router, new AgreementProvider<JsonObject>() {
            @Override
            public void onResult(JsonObject result) {
                outcome.set(result.getAsJsonObject("body").get("task").getAsString());
            }

            @Override
            public void onError(JsonObject result, int code, String message) {
                outcome.set(code + " " + message);
            }
        });
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, queue.pendingCalls.size());
        return outcome.get();
    }

    @Test
    public void requestWaitsForConsent() throws Exception {
        AppSdk.stop();
        assertEquals("-3 no7T38Kvp4T71vqA", run());
        AppSdk.init();
        assertEquals("sync", run());
    }

    /** Leaving a page whose view model holds the repository cancels the calls still queued. */
    @Test
    public void leavingThePageCancelsTheQueuedCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, 1, "test", false, app.getPackageName(), 0, 0);
        NetConfig.Builder.INSTANCE.baseUrl(TestServer.url() + "/");
        NetInitializer.getInitialized().set(false);
        NetInitializer.builder.init(NetConfig.Builder.INSTANCE.build());
        ActivityController<CachedViewActivity> page = Robolectric.buildActivity(CachedViewActivity.class).setup();
        Call<JsonObject> call = NetManager.Companion.getInstance().serviceClient().create(Echo.class).post(new JsonObject());
        ActivityRouter<JsonObject> queued = new ActivityRouter<>(new Api(new Api.Params(null)), call);
        QueuedRpcService.FACTORY.getInstance().pendingCalls.add(queued);
        try {
            page.pause().stop().destroy();
            for (int i = 0; i < 200 && !call.isCanceled(); i++) Thread.sleep(10);
            assertTrue(call.isCanceled());
        } finally {
            QueuedRpcService.FACTORY.getInstance().pendingCalls.remove(queued);
        }
    }
}
