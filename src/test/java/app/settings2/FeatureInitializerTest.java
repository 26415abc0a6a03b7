package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.battery.bridge.ThreadHub;

/** FeatureInitializer starts the features with the app's config reader, which the cache settings then read. */
@RunWith(RobolectricTestRunner.class)
public class FeatureInitializerTest {
    public static class AppReader extends DefaultConfigReader {
        @Override
        public int getInt(String key, int defaultValue) {
            return 50;
        }
    }

    @After
    public void restore() {
        ThreadHub.getInstance().setConfigReader(new DefaultConfigReader());
    }

    @Test
    public void initInstallsTheAppsReaderForTheCacheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(20, CacheConfigs.batchSizeSetting.get());
        FeatureInitializer.init(app, AppReader.class);
        assertTrue(FeatureInitializer.isInitialized());
        assertTrue(FeatureInitializer.isStarted());
        assertEquals(50, CacheConfigs.batchSizeSetting.get());
    }
}
