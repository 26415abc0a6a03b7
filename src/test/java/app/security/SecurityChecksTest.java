package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;

import app.root.detection.EnvironmentChecker;
import app.root.detection.StackInspector;
import app.root.detection.TamperDetector;
import app.tables.DeviceChecker;

/** Each check runs on the Robolectric device; a planted su manager, hook frame, uid or build turns its answer. */
@RunWith(RobolectricTestRunner.class)
public class SecurityChecksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Throwable stack(StackTraceElement... frames) {
        Throwable t = new Throwable();
        t.setStackTrace(frames);
        return t;
    }

    private static final StackTraceElement APP = new StackTraceElement("app.Main", "run", "Main.java", 1);
    private static final StackTraceElement HOOK =
            new StackTraceElement("de.robv.android.xposed.XposedBridge", "handleHookedMethod", "XposedBridge.java", 1);
    private static final StackTraceElement ZYGOTE =
            new StackTraceElement("com.android.internal.os.ZygoteInit", "main", "ZygoteInit.java", 1);

    @Test
    public void stackInspectorFindsAPlantedHookFrame() {
        assertFalse(new StackInspector(new Throwable()).isHooked());
        assertTrue(new StackInspector(stack(APP, HOOK, ZYGOTE)).isHooked());
    }

    @Test
    public void xposedDetectorWantsZygoteAtTheBottomAndNoHookFrame() {
        assertFalse(XposedDetector.hasAbnormalClassLoad());
        // A test thread does not start in ZygoteInit, so its own stack counts as suspicious.
        assertTrue(new XposedDetector(new Throwable()).isStackSuspicious());
        assertFalse(new XposedDetector(stack(APP, ZYGOTE)).isStackSuspicious());
        assertTrue(new XposedDetector(stack(APP, HOOK, ZYGOTE)).isStackSuspicious());
    }

    @Test
    public void environmentCheckerFindsAPlantedSuManager() {
        EnvironmentChecker checker = new EnvironmentChecker(context);
        assertFalse(checker.hasRootPackages());
        PackageInfo su = new PackageInfo();
        su.packageName = "com.topjohnwu.magisk";
        shadowOf(context.getPackageManager()).installPackage(su);
        assertTrue(checker.hasRootPackages());
        assertTrue(checker.isCompromised());
    }

    @Test
    public void aSecondUserUidIsAVirtualApp() {
        assertFalse(new TamperDetector().isTampered(context));
        assertFalse(RootChecks.isVirtualApp(context));
        ShadowProcess.setUid(10 * 100000 + 10123);
        assertTrue(new TamperDetector().isTampered(context));
        assertTrue(RootChecks.isVirtualApp(context));
    }

    @Test
    public void anEmulatorBuildIsVirtual() {
        assertFalse(RootChecks.hasEmulatorBuild());
        assertFalse(RootChecks.isEmulator(context));
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        assertTrue(RootChecks.hasEmulatorBuild());
    }

    @Test
    public void deviceCheckerReportsEveryCheckFromItsThread() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Boolean[]> results = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        new DeviceChecker(stack(APP, HOOK, ZYGOTE)).checkDevice(context, r -> {
            results.set(r);
            thread.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNotEquals(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(14, results.get().length);
        assertTrue(results.get()[1]);   // Xposed: the hook frame
        assertTrue(results.get()[2]);   // virtual: the emulator build
        assertFalse(results.get()[3]);  // no capture certificate
    }
}
