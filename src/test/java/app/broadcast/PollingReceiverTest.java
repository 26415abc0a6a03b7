package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jpandroid.scanaccts.R;
import com.zui.deviceidservice.DeviceidService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bun.mittmdid.help.MiitHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppSdk;
import app.oaid.sdk.core.prefs.IdCache;
import app.oaid.sdk.report.OaidReporter;

/** The OAID, read from a phone maker's device-id service, reaches OaidManager's listeners through a poll. */
@RunWith(RobolectricTestRunner.class)
public class PollingReceiverTest {

    @Test
    public void thePolledOaidReachesAListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, 1, "test", false, app.getPackageName(), R.string.app_name, 0);
        AppSdk.stop(); // no consent yet: the poll sends work only while the SDK is not ready
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setClassName(MiitHelper.ZUI_PACKAGE, MiitHelper.ZUI_SERVICE),
                new ComponentName(MiitHelper.ZUI_PACKAGE, MiitHelper.ZUI_SERVICE), DeviceidService.BINDER);
        // Another test of this JVM may have left a read of the OAID under way: start from a fresh helper.
        for (String field : new String[] {"oaid", "reading"}) {
            java.lang.reflect.Field f = MiitHelper.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, field.equals("oaid") ? "" : false);
        }
        MiitHelper.getOAID();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeviceidService.OAID, MiitHelper.getOAID());

        List<String> received = new CopyOnWriteArrayList<>();
        new AgreementProvider() {
            @Override
            protected void onOaid(Context context, String oaid) {
                received.add(oaid);
            }
        }.init();
        OaidManager.getInstance().createFetcher();

        // The OAID broadcast's action is hidden like the poll's actions, so the receiver polls again on each
        // OAID it sends: the test stops it after the first.
        PollingReceiver receiver = new PollingReceiver();
        try {
            for (int i = 0; i < 100 && received.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            app.unregisterReceiver(receiver);
            receiver.handlerThread.quitSafely();
        }
        assertEquals(DeviceidService.OAID, received.get(0));
        assertEquals(DeviceidService.OAID, IdCache.readId(app, OaidReporter.CACHE_FILE, OaidReporter.CACHE_KEY));
    }
}
