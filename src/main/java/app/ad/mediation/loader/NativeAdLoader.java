package app.ad.mediation.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class NativeAdLoader {
    public String adUnitId;
    public int adCount;
    public int adStyleType;
    public Activity activity;
    public GMUnifiedNativeAd nativeAd;
    public GMNativeAdLoadCallback loadCallback;

    // Loads the ads once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadNative(adUnitId, adCount, adStyleType);
        }
    };

    public NativeAdLoader(Activity activity, GMNativeAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public void loadAd(String adUnitId, int adCount, int adStyleType) {
        this.adUnitId = adUnitId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            loadNative(adUnitId, adCount, adStyleType);
        }
    }

    public final void loadNative(String adUnitId, int adCount, int adStyleType) {
        nativeAd = new GMUnifiedNativeAd(activity, adUnitId);

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setAdCount(adCount)
                .setAdStyleType(adStyleType)
                .setBidNotify(true)
                .build();

        nativeAd.loadAd(adSlot, loadCallback);
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }
}
