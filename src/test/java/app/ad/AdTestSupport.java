package app.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.bridge.paster.itf.IPaste;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.impl.ads.manager.AgreementProvider;
import app.core.AppSdk;
import app.kv.store.KvStore;
import app.navigation.AdEventListener;
import app.tracker.support.util.StringDecoder;

import static org.robolectric.Shadows.shadowOf;

/** Sets the app up as its start does for the ad tests: the app's ad switch, the SDK, an activity. */
public final class AdTestSupport {

    /** The app's own switch (IPaste.showAd); every other IPaste member answers null. */
    public static void adsOn(boolean on) {
        PasteManager.INSTANCE.init((IPaste) Proxy.newProxyInstance(IPaste.class.getClassLoader(),
                new Class<?>[]{IPaste.class}, (proxy, method, args) ->
                        method.getName().equals("showAd") ? Boolean.valueOf(on) : null));
    }

    /** An ad unit's config: its type, the separator of the code, the placement. */
    public static String unit(int type, String placement) {
        return type + StringDecoder.decode("Jg==") + placement;
    }

    /** Ads on, the ad SDK set up with these units through the ad manager, and a started activity. */
    public static Activity start(Map<String, String> units) {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, 1, "test", false, app.getPackageName(), 0, 0);
        KvStore.Companion.init(app);
        GMMediationAdSdk.failLoads = false;
        adsOn(true);
        AgreementProvider.INSTANCE.launch(new HashMap<>(units), Activity.class);
        idle();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The placeholder ad the SDK stand-in shows in the activity, or null. */
    public static View shownAd(Activity activity) {
        return activity.getWindow().getDecorView().findViewWithTag("ad");
    }

    public static AdEventListener recorder(List<String> events) {
        return new AdEventListener() {
            @Override public void onFail() { events.add("fail"); }
            @Override public void onEvent(String event, String message) { events.add("closed"); }
            @Override public void onLoad() { events.add("load"); }
            @Override public void onOpen() { events.add("show"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onClose() { events.add("show-failed"); }
            @Override public void onReward() { events.add("reward"); }
            @Override public void onReady() { events.add("complete"); }
        };
    }

    public static Map<String, String> units(String... keysAndConfigs) {
        Map<String, String> units = new HashMap<>();
        for (int i = 0; i < keysAndConfigs.length; i += 2) {
            units.put(keysAndConfigs[i], keysAndConfigs[i + 1]);
        }
        return units;
    }
}
