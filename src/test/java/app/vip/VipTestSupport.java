package app.vip;

import android.app.Application;
import android.os.Looper;

import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.bridge.paster.itf.IPaste;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import app.core.AppSdk;
import app.kv.store.KvStore;
import sdk.account.auth.core.store.LoginStore;

import static org.robolectric.Shadows.shadowOf;

/** App's few start steps for the VIP tests, a signed-in member, and a wait for the view models' coroutines. */
final class VipTestSupport {
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, 1, "test", false, app.getPackageName(), 0, 0);
        KvStore.Companion.init(app);
        PasteManager.INSTANCE.init((IPaste) Proxy.newProxyInstance(IPaste.class.getClassLoader(),
                new Class<?>[]{IPaste.class}, (proxy, method, args) -> method.getReturnType() == String.class ? ""
                        : method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null));
        LoginStore.getInstance(app).save("member-1", "account-1");
        return app;
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
