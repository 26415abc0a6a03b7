// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// Loading gives a placeholder banner (or fails while GMMediationAdSdk.failLoads is on). Its view reports its show
// once it is on screen; a tap reports a click; its close mark closes it.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private boolean ready;
    private GMBannerAdListener listener;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) { }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        boolean fail = GMMediationAdSdk.failLoads;
        AdPlaceholder.post(() -> {
            if (callback == null) {
                return;
            }
            if (fail) {
                callback.onAdFailedToLoad(AdPlaceholder.loadError());
                return;
            }
            ready = true;
            callback.onAdLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public View getBannerView() {
        if (!ready) { return null; }
        GMBannerAdListener shown = listener;
        View view = AdPlaceholder.view(activity, shown::onAdClicked, shown::onAdClosed);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                AdPlaceholder.post(shown::onAdShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) { }
        });
        return view;
    }

    public void destroy() {
        ready = false;
    }
}
