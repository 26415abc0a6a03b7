// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// Turns a native ad into a banner view; the stand-in's banners are never native, so it is never asked.
package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

public abstract class GMNativeToBannerListener {
    public View getGMBannerViewFromNativeAd(GMNativeAdInfo nativeAdInfo) { return null; }
}
