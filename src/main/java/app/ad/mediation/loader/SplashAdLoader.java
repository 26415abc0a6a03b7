package app.ad.mediation.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class SplashAdLoader {
    public String adUnitId;
    public Activity activity;
    /** Given by the caller (false for the splash at launch); the request does not depend on it. */
    public boolean hotStart;
    public GMSplashAd splashAd;
    public GMSplashAdLoadCallback loadCallback;
    public GMSplashAdListener adListener;

    // Loads the ad once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadSplash(adUnitId);
        }
    };

    public SplashAdLoader(Activity activity, boolean hotStart, GMSplashAdLoadCallback loadCallback,
                          GMSplashAdListener adListener) {
        this.activity = activity;
        this.hotStart = hotStart;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
    }

    public GMSplashAd getAd() {
        return splashAd;
    }

    public void load(String adUnitId) {
        this.adUnitId = adUnitId;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            loadSplash(adUnitId);
        }
    }

    public final void loadSplash(String adUnitId) {
        splashAd = new GMSplashAd(activity, adUnitId);
        splashAd.setAdSplashListener(adListener);

        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setTimeOut(4000)
                .setBidNotify(true)
                .build();

        splashAd.loadAd(adSlot, loadCallback);
    }

    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        activity = null;
        loadCallback = null;
        adListener = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }
}
