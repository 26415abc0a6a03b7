// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdListener {
    void onInterstitialAdClick();
    void onAdLeftApplication();
    void onInterstitialClosed();
    void onInterstitialShow();
    void onInterstitialShowFail(AdError error);
    void onAdOpened();
}
