package app.ad.mediation.banner.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/** Banner ad loader. */
public class AgreementProvider {
    public String adUnitId;
    public Activity activity;
    public GMBannerAd bannerAd;
    public GMBannerAdLoadCallback loadCallback;
    public GMBannerAdListener adListener;
    public GMNativeToBannerListener nativeToBannerListener;

    // Loads the ad once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadBanner(adUnitId);
        }
    };

    public AgreementProvider(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener,
                             GMNativeToBannerListener nativeToBannerListener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
        this.nativeToBannerListener = nativeToBannerListener;
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public void load(String adUnitId) {
        this.adUnitId = adUnitId;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            loadBanner(adUnitId);
        }
    }

    public final void loadBanner(String adUnitId) {
        bannerAd = new GMBannerAd(activity, adUnitId);
        bannerAd.setAdBannerListener(adListener);
        bannerAd.setNativeToBannerListener(nativeToBannerListener);

        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setImageAdSize(640, 100)
                .setBidNotify(true)
                .build();

        bannerAd.loadAd(adSlot, loadCallback);
    }

    public void release() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        activity = null;
        loadCallback = null;
        adListener = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }
}
