// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// Loading gives a placeholder video (or fails while GMMediationAdSdk.failLoads is on). Shown, it reports its
// show; a tap reports a click; its close mark plays it to the end: video complete, closed.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd {
    private final String adUnitId;
    private boolean ready;
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        boolean fail = GMMediationAdSdk.failLoads;
        AdPlaceholder.post(() -> {
            if (callback == null) {
                return;
            }
            if (fail) {
                callback.onFullVideoLoadFail(AdPlaceholder.loadError());
                return;
            }
            ready = true;
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        GMFullVideoAdListener shown = listener;
        AdPlaceholder.showFullScreen(activity, () -> shown.onFullVideoAdClick(), () -> {
            shown.onVideoComplete();
            shown.onFullVideoAdClosed();
        });
        AdPlaceholder.post(shown::onFullVideoAdShow);
    }

    public void destroy() {
        ready = false;
    }
}
