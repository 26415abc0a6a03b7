package app.cache.ipc2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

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

    /** The service tells a listener of a removal through the listener's binder. */
    @Test
    public void removalSentToAListenersBinderReachesTheListener() throws RemoteException {
        String[] removed = new String[2];
        CacheListener.Stub listener = new CacheListener.Stub() {
            @Override
            public void remove(String dbName, String key) {
                removed[0] = dbName;
                removed[1] = key;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        new CacheListener.Stub.Proxy(listener).remove("settings", "city");
        assertArrayEquals(new String[] {"settings", "city"}, removed);
    }
}
