package app.ads;

import android.app.Activity;

import com.weldeza.bridge.paster.PasteManager;

/**
 * The page ad of the tool screens: init readies the ad navigator once, show plays its ad where
 * the app's ad switch is on.
 */
public final class AdLoader {
    private static boolean ready;

    private AdLoader() {
    }

    public static void init(Activity activity) {
        if (!ready) {
            ready = true;
            app.ad.impl.ads.manager.AgreementProvider.INSTANCE.init(activity.getApplicationContext());
        }
    }

    public static void show(Activity activity) {
        if (PasteManager.INSTANCE.isShowAd()) {
            app.ad.impl.ads.manager.AgreementProvider.INSTANCE.showAd(activity, null);
        }
    }
}
