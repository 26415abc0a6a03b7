// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// Loading gives a placeholder (or fails while GMMediationAdSdk.failLoads is on). Shown in the app's container, it
// reports its show; a tap reports a click; its close mark skips it; else it is dismissed after 3 seconds.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    public static final long SHOW_MILLIS = 3000;

    private final String adUnitId;
    private boolean ready;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        boolean fail = GMMediationAdSdk.failLoads;
        AdPlaceholder.post(() -> {
            if (callback == null) {
                return;
            }
            if (fail) {
                callback.onSplashAdLoadFail(AdPlaceholder.loadError());
                return;
            }
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void showAd(ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        GMSplashAdListener shown = listener;
        View ad = AdPlaceholder.view(container.getContext(), shown::onAdClicked, shown::onAdSkip);
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        AdPlaceholder.post(shown::onAdShow);
        AdPlaceholder.postDelayed(() -> {
            if (ad.getParent() != null) {
                AdPlaceholder.remove(ad);
                shown.onAdDismiss();
            }
        }, SHOW_MILLIS);
    }

    public void destroy() {
        ready = false;
    }
}
