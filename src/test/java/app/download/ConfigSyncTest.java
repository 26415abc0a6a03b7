package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.config.sync.CacheManager;
import app.cache.config.sync.ThrottledTask;
import app.cloud.config.CloudFacade;
import app.core.AppSdk;
import app.obmevex.SplashActivity;
import cloud.JobCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.cloud.library.AbstractCloudConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import server.ConfigEndpoint;
import server.TestServer;

/**
 * A sync against the config server: the request (ApiClient) lists the tables held, the answer (EventReporter)
 * stores new tables' entries and starts the new files' downloads, and CloudFacade reads the values. It is sent
 * here without AsyncExecutor, whose fingerprint header has a hidden name.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    static void reset(Application app) {
        AppSdk.init(app, 1, "test", false, app.getPackageName(), 0, 0);
        AppSdk.init();
        AssetNames.tables.clear();
        AssetNames.dbHelper = null;
        ConfigStore.stringCache.evictAll();
        ConfigStore.propertiesCache.evictAll();
        ConfigStore.missingKeys.clear();
        ConfigStore.missingFiles.clear();
    }

    static AbstractCloudConfig config(String url) {
        return new AbstractCloudConfig() {
            @Override
            public String कादकेीनर() {
                return url;
            }

            @Override
            public boolean लजला() {
                return false;
            }

            @Override
            public String जरेसााव() {
                return url;
            }

            @Override
            public String हलरल() {
                return url;
            }

            @Override
            public String जीह() {
                return url;
            }

            @Override
            public List<String> देदद्कने() {
                return new ArrayList<>();
            }
        };
    }

    private static Integer sync(Application app) throws Exception {
        RemoteConfigLoader loader = new RemoteConfigLoader(app);
        ThrottledTask.CallbackHolder holder = new ThrottledTask.CallbackHolder(JobCallback.FORCE);
        ApiClient request = new ApiClient(app, loader, holder, AssetNames.getConnections());
        EventReporter answer = new EventReporter(app, holder);
        answer.setRequest(request);
        Request.Builder builder = new Request.Builder().url(request.url());
        request.configure(builder);
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return answer.parse(response).data;
        }
    }

    /** The config the start hands over starts the sync: once the app is in the foreground, its timer runs. */
    @Test
    public void theSyncTimerRunsAfterTheStart() {
        ReflectionHelpers.setStaticField(CacheManager.class, "timer", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(ReflectionHelpers.getStaticField(CacheManager.class, "timer"));
    }

    @Test
    public void syncStoresTablesAndFilesThatCloudFacadeReads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        reset(app);
        CloudFacade.INSTANCE.setConfig(config(TestServer.url() + "/config"));
        ConfigEndpoint.clear();
        ConfigEndpoint.putTable("main", 2, 60, Collections.singletonMap("read_timeout", "9000"));
        ConfigEndpoint.putFile("hosts.prop", "api=http://api.test\n".getBytes("UTF-8"));

        assertEquals(Integer.valueOf(1), sync(app));
        assertEquals(9000L, CloudFacade.INSTANCE.getLong("read_timeout", 5100L));
        File file = new File(app.getFilesDir(), "hosts.prop");
        for (int i = 0; i < 200 && !(file.exists() && TaskManager.InstanceHolder.getInstance().workers.isEmpty()); i++) {
            Thread.sleep(25);
        }
        assertEquals("http://api.test", CloudFacade.INSTANCE.getString("hosts.prop", "api", null));

        // The request lists table "main" at version 2: only a newer version comes back, and the file is known.
        ConfigEndpoint.putTable("main", 3, 60, Collections.singletonMap("read_timeout", "7000"));
        assertEquals(Integer.valueOf(0), sync(app));
        assertEquals(7000L, CloudFacade.INSTANCE.getLong("read_timeout", 5100L));
    }

    @Test
    public void aFileWhoseAddressHasCapitalsIsDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        reset(app);
        CloudFacade.INSTANCE.setConfig(config(TestServer.url() + "/config"));
        ConfigEndpoint.clear();
        ConfigEndpoint.putFile("Rules.prop", "limit=3\n".getBytes("UTF-8"));

        sync(app);
        File file = new File(app.getFilesDir(), "Rules.prop");
        for (int i = 0; i < 200 && !(file.exists() && TaskManager.InstanceHolder.getInstance().workers.isEmpty()); i++) {
            Thread.sleep(25);
        }
        assertEquals("3", CloudFacade.INSTANCE.getString("Rules.prop", "limit", null));
    }
}
