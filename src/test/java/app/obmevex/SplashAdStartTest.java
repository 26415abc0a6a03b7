package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.jpandroid.scanaccts.R;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.bridge.paster.itf.IPaste;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;

import app.ad.AdTestSupport;
import app.ad.impl.ads.manager.AgreementProvider;
import app.core.AppSdk;
import app.core.ui.extra.module.ExtraModule;
import app.kv.store.KvStore;
import app.tracker.support.ViewIds;

/** The splash's ad: played in its container when the app's ads are on, then the splash moves on. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdStartTest {

    private SplashActivity agreeOnFirstLaunch(boolean adsOn) {
        Application app = RuntimeEnvironment.getApplication();
        KvStore.Companion.init(app);
        AppSdk.init(app, 1, "", false, app.getPackageName(), R.string.app_name, R.mipmap.app_icon);
        GMMediationAdSdk.failLoads = false;
        // The app's switch and its ad-unit config (type 1, the splash ad).
        PasteManager.INSTANCE.init((IPaste) Proxy.newProxyInstance(IPaste.class.getClassLoader(), new Class<?>[] {IPaste.class},
            (proxy, method, args) -> method.getName().equals("showAd") ? Boolean.valueOf(adsOn)
                : method.getName().equals("getAdIds") ? Collections.singletonMap("splash", AdTestSupport.unit(1, "s-1"))
                : method.getName().equals("getHomeActivityClass") ? MainActivity.class : null));
        AgreementProvider.INSTANCE.init(app);
        new ExtraModule().init(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.acceptButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return splash;
    }

    @Test
    public void adsOnShowsTheSplashAdThenMovesOn() {
        SplashActivity splash = agreeOnFirstLaunch(true);
        assertEquals(1, ((FrameLayout) splash.findViewById(ViewIds.adContainer)).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.SHOW_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adsOffAsksForNoAd() {
        SplashActivity splash = agreeOnFirstLaunch(false);
        assertEquals(0, ((FrameLayout) splash.findViewById(ViewIds.adContainer)).getChildCount());
        assertEquals(CameraActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
