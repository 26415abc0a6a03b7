// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// Loading gives a placeholder video (or fails while GMMediationAdSdk.failLoads is on). Shown, it reports its
// show; a tap reports a click; its close mark plays it to the end: video complete, reward, closed.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private final String adUnitId;
    private boolean ready;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        boolean fail = GMMediationAdSdk.failLoads;
        AdPlaceholder.post(() -> {
            if (callback == null) {
                return;
            }
            if (fail) {
                callback.onRewardVideoLoadFail(AdPlaceholder.loadError());
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) { }

    public void showRewardAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        GMRewardedAdListener shown = listener;
        AdPlaceholder.showFullScreen(activity, () -> shown.onRewardClick(), () -> {
            shown.onVideoComplete();
            shown.onRewardVerify(new RewardItem() { });
            shown.onRewardedAdClosed();
        });
        AdPlaceholder.post(shown::onRewardedAdShow);
    }

    public void destroy() {
        ready = false;
    }
}
