package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import app.cloud.config.CloudFacade;
import cloud.ExperimentCenter;
import app.prefs.store.ConfigManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An experiment from the config begins when its trigger key is read and is stored as started; once its record
 * says it expired, the next payload finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentTest {

    /** A FlatConfig holding one experiment (slot 7) with ids f1/l1/v1, trigger key "btn_color" and its expiry. */
    private static FlatConfig config(long expiresAt) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int name = b.createString("f1");
        int path = b.createString("l1");
        int key = b.createString("v1");
        int trigger = b.createString("btn_color");
        b.startVector(4, 1, 4);
        b.addOffset(trigger);
        int tags = b.endVector();
        b.startTable(6);
        b.addLong(4, expiresAt, 0L);
        b.addOffset(0, name, 0);
        b.addOffset(1, path, 0);
        b.addOffset(2, key, 0);
        b.addOffset(3, tags, 0);
        int experiment = b.endTable();
        b.startVector(4, 1, 4);
        b.addOffset(experiment);
        int experiments = b.endVector();
        b.startTable(8);
        b.addOffset(7, experiments, 0);
        b.finish(b.endTable());
        return FlatConfig.wrap(ByteBuffer.wrap(b.sizedByteArray()));
    }

    private static BarcodeData stored() throws Exception {
        CloudExecutors.executor.submit(() -> { }).get();
        return CacheQueue.load().iterator().next();
    }

    @Test
    public void experimentBeginsOnItsTriggerAndFinishesWhenExpired() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigSyncTest.reset(app);
        CloudFacade.INSTANCE.setConfig(ConfigSyncTest.config("http://127.0.0.1:9/"));

        ClientOptions.apply(config(System.currentTimeMillis() + 3_600_000L));
        assertFalse(stored().locked);
        assertTrue(ExperimentCenter.INSTANCE.hasActiveExperiment("btn_color"));

        CloudFacade.INSTANCE.getString("btn_color", "red");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored().locked);
        assertEquals("[{\"fid\":\"f1\",\"lid\":\"l1\",\"vid\":\"v1\"}]", ConfigManager.getPayload());

        ClientOptions.apply(config(System.currentTimeMillis() - 1L));
        assertNull(ConfigManager.getPayload());
        assertFalse(ExperimentCenter.INSTANCE.hasActiveExperiment("btn_color"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stored().locked);
    }
}
