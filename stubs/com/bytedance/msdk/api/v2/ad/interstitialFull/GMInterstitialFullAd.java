// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// Loading gives a placeholder (or fails while GMMediationAdSdk.failLoads is on). Shown, it reports its show; a
// tap reports a click; its close mark plays it to the end: video complete, closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    private final String adUnitId;
    private boolean ready;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        boolean fail = GMMediationAdSdk.failLoads;
        AdPlaceholder.post(() -> {
            if (callback == null) {
                return;
            }
            if (fail) {
                callback.onInterstitialFullLoadFail(AdPlaceholder.loadError());
                return;
            }
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        GMInterstitialFullAdListener shown = listener;
        AdPlaceholder.showFullScreen(activity, () -> shown.onInterstitialFullClick(), () -> {
            shown.onVideoComplete();
            shown.onInterstitialFullClosed();
        });
        AdPlaceholder.post(shown::onInterstitialFullShow);
    }

    public void destroy() {
        ready = false;
    }
}
