package org.bun.mittmdid.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zui.deviceidservice.DeviceidService;

/** The OAID is read through the device-id clients from a phone maker's service (the stand-ins in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class MiitHelperTest {

    private static void install(String pkg, String cls, android.os.IBinder binder) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setClassName(pkg, cls), new ComponentName(pkg, cls), binder);
    }

    @Test
    public void theOaidComesFromTheMakersServiceOnceItAnswers() {
        install(MiitHelper.ZUI_PACKAGE, MiitHelper.ZUI_SERVICE, DeviceidService.BINDER);
        assertEquals("", MiitHelper.getOAID());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeviceidService.OAID, MiitHelper.getOAID());
    }
}
