package app.cache.ipc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.ipc2.KeyValueStore;

/** Named binders registered with the host are found by clients of ServiceManager. */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    /** The registry is static: each test starts from an empty host and client. */
    public static void forgetBinders() {
        forgetClient();
        BinderResolver.instance = null;
        BinderResolver.LocalServiceManager.binderMap.clear();
        KeyValueStore.instance = null;
    }

    public static void forgetClient() {
        ServiceManager.cachedService = null;
        ServiceManager.boundService = null;
        ServiceManager.bindRequested = false;
        ServiceManager.binderMap.clear();
    }

    private Context context;

    @Before
    public void setUp() {
        forgetBinders();
        context = RuntimeEnvironment.getApplication();
    }

    /** Another process: its ServiceManager asks the host's provider for the registry. */
    @Test
    public void binderRegisteredWithTheHostIsFoundByName() {
        IBinder clock = new Binder();
        ServiceManager.addResolver((ctx, name) -> "clock".equals(name) ? clock : null);
        ServiceManager.useLocalResolver = false;

        assertSame(clock, ServiceManager.getBinder(context, "clock"));
        assertNull(ServiceManager.getBinder(context, "radio"));
    }
}
