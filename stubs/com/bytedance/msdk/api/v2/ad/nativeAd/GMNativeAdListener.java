// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdShow();
    void onAdClick();
}
