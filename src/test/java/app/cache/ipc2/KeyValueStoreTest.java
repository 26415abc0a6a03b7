package app.cache.ipc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.ipc.ServiceManagerTest;

/** Preferences shared through the host's CacheService. */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    private Context context;

    @Before
    public void setUp() {
        ServiceManagerTest.forgetBinders();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void valuePutThroughTheServiceIsReadBackByAnotherClient() {
        assertTrue(KeyValueStore.putString(context, "settings", "city", "Lyon"));
        assertTrue(KeyValueStore.tryPutInt(context, "settings", "count", 3));

        // A second client starts with nothing cached and finds the same service again
        ServiceManagerTest.forgetClient();
        assertEquals("Lyon", KeyValueStore.getAllPreferences(context, "settings").get("city"));
        assertEquals(3, KeyValueStore.getInt(context, "settings", "count", 0));
    }
}
