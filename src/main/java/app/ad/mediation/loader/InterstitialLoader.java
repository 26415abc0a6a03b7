/*
 * Wraps one interstitial ad request to the mediation SDK and holds it back until the SDK's
 * settings have loaded. load records the unit id and either requests at once or registers
 * configCallback, whose configLoad reads that stored id and calls loadInterstitial. Each request
 * builds a new interstitialAd on the stored activity and sends its outcome to the stored
 * loadCallback. destroy releases the ad, clears the references and unregisters the listener, so it
 * should follow any load.
 */
package app.ad.mediation.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import app.tracker.support.util.StringDecoder;

public class InterstitialLoader {
    static {
        String TAG = StringDecoder.decode("LlADXAod") + InterstitialLoader.class.getSimpleName();
    }

    public String adUnitId;
    public Activity activity;
    public GMInterstitialAd interstitialAd;
    public GMInterstitialAdLoadCallback loadCallback;

    // Loads the ad once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadInterstitial(adUnitId);
        }
    };

    public InterstitialLoader(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Replaces interstitialAd on every call; getInterstitialAd reflects the most recent request.
     */
    public final void loadInterstitial(String adUnitId) {
        interstitialAd = new GMInterstitialAd(activity, adUnitId);

        // Unlike the video loaders, no user id, orientation or custom data is sent; the slot sets
        // a 600 by 600 image size and half volume.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setBidNotify(true)
                .build();

        interstitialAd.loadAd(adSlot, loadCallback);
    }

    /**
     * Removing configCallback prevents a later configLoad from requesting with the now-null
     * activity and callback.
     */
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * The id is stored first because the deferred request reads adUnitId from the field when the
     * config arrives.
     */
    public void load(String adUnitId) {
        this.adUnitId = adUnitId;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            loadInterstitial(adUnitId);
        }
    }
}
