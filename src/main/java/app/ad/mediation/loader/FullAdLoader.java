package app.ad.mediation.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import org.bun.mittmdid.help.MiitHelper;

public class FullAdLoader {
    public String adUnitId;
    public Activity activity;
    public GMInterstitialFullAd interstitialFullAd;
    public GMInterstitialFullAdLoadCallback loadCallback;

    // Loads the ad once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadInterstitialFull(adUnitId);
        }
    };

    public FullAdLoader(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialFullAd getAd() {
        return interstitialFullAd;
    }

    public void loadAd(String adUnitId) {
        this.adUnitId = adUnitId;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            loadInterstitialFull(adUnitId);
        }
    }

    public final void loadInterstitialFull(String adUnitId) {
        interstitialFullAd = new GMInterstitialFullAd(activity, adUnitId);

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setUserID(MiitHelper.getOAID())
                .setOrientation(1)
                .setBidNotify(true)
                .build();

        interstitialFullAd.loadAd(adSlot, loadCallback);
    }

    public void destroy() {
        if (interstitialFullAd != null) {
            interstitialFullAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }
}
