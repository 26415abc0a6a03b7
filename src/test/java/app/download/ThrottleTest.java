package app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remote config loader is due again only once the interval the server gave has passed since its last run. */
@RunWith(RobolectricTestRunner.class)
public class ThrottleTest {

    @Test
    public void loaderIsNotDueInsideItsInterval() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle schedule = new Bundle();
        schedule.putLong("bfsit", 60_000L);
        JobScheduler2.schedule(app, schedule);
        RemoteConfigLoader loader = new RemoteConfigLoader(app);
        assertTrue(loader.isDue());

        loader.touch();
        assertFalse(loader.isDue());

        PrefsHelper.put(app, loader.getKey(), System.currentTimeMillis() - 60_001L);
        assertTrue(loader.isDue());
    }
}
