// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// Loads native ads: as many placeholders as the slot asks for (or a failure while GMMediationAdSdk.failLoads is on).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.AdPlaceholder;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        boolean fail = GMMediationAdSdk.failLoads;
        AdPlaceholder.post(() -> {
            if (fail) {
                callback.onAdLoadedFail(AdPlaceholder.loadError());
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new GMNativeAd(adUnitId));
            }
            callback.onAdLoaded(ads);
        });
    }

    public void destroy() { }
}
