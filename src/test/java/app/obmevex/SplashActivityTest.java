package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.jpandroid.scanaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;

import app.camera.config.CameraLauncher;
import app.core.AppSdk;
import app.ad.AdTestSupport;
import app.ad.impl.ads.manager.AgreementProvider;
import app.core.ui.extra.module.ExtraModule;
import app.init.registry.ServiceRegistry;
import app.kv.store.KvStore;
import app.tracker.support.ViewIds;
import core.app.ui.splash.ApplicationHolder;

/** The launcher splash: the agreement on first launch, its answers, and the way on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startApp() {
        // What App does before the splash runs (App itself waits for the ads, Me and network parts).
        Application app = RuntimeEnvironment.getApplication();
        KvStore.Companion.init(app);
        AppSdk.init(app, 1, "", false, app.getPackageName(), R.string.app_name, R.mipmap.app_icon);
        AdTestSupport.adsOn(false); // the start keeps ads off
        AgreementProvider.INSTANCE.init(app);
        new ExtraModule().init(app);
        // The camera module (not built yet) answers that the camera start is off.
        ServiceRegistry.register(CameraLauncher.class.getName(), (CameraLauncher) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {CameraLauncher.class}, (proxy, method, args) ->
                method.getName().equals("isEnabled") ? Boolean.FALSE : null));
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensTheAnimatedSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(ViewIds.acceptButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(ApplicationHolder.isReady());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashAnimActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTwiceResetsConsentAndTheSplashStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.idList).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());

        second.findViewById(ViewIds.declineButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertFalse(ApplicationHolder.isReady());
        assertFalse(AppSdk.isEnabled());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void secondLaunchSkipsTheAgreement() {
        ApplicationHolder.setFlag(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashAnimActivity.class.getName(),
            shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensAreSecureUntilTheUserAgrees() {
        int before = Robolectric.buildActivity(SplashActivity.class).setup().get().getWindow().getAttributes().flags;
        ApplicationHolder.setFlag(true);
        int after = Robolectric.buildActivity(SplashActivity.class).setup().get().getWindow().getAttributes().flags;

        assertTrue((before & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(0, after & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
