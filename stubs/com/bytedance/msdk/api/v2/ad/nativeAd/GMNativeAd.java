// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// A placeholder native ad: one large image (none to download), the title "Ad". Registered on the app's views, it
// reports its show; a tap on one of its click views reports a click.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.AdPlaceholder;

import java.util.Collections;
import java.util.List;

public class GMNativeAd {
    private final String adUnitId;
    private boolean destroyed;
    private GMNativeAdListener listener;

    public GMNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getAdImageMode() {
        return 3;
    }

    public String getImageUrl() { return null; }
    public List<String> getImageList() { return Collections.emptyList(); }
    public String getVideoUrl() { return null; }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Stand-in ad";
    }

    public boolean isExpressAd() { return false; }

    public boolean isReady() {
        return !destroyed;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void setUseCustomVideo(boolean useCustomVideo) { }
    public GMNativeCustomVideoReporter getGMNativeCustomVideoReporter() { return null; }

    public void registerView(Activity activity, ViewGroup adView, List<View> clickViews, List<View> creativeViews,
                             GMViewBinder binder) {
        GMNativeAdListener shown = listener;
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (shown != null) {
                    shown.onAdClick();
                }
            });
        }
        AdPlaceholder.post(() -> {
            if (shown != null && !destroyed) {
                shown.onAdShow();
            }
        });
    }

    public void resume() { }

    public void destroy() {
        destroyed = true;
    }
}
