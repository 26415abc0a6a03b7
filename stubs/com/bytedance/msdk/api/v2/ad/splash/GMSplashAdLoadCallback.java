// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    void onAdLoadTimeout();
    void onSplashAdLoadFail(AdError adError);
    void onSplashAdLoadSuccess();
}
