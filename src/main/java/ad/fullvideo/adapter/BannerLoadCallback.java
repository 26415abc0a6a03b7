/*
 * Relays the banner load result: success reports a show through the controller's reporter and then
 * hands off to notifyLoaded(), while failure empties the container.
 */
package ad.fullvideo.adapter;

import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

import app.ad.report.tracker.AdReporter;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadCallback implements GMBannerAdLoadCallback {

    public final ViewGroup group;
    public final BannerAdController controller;

    public BannerLoadCallback(ViewGroup group, BannerAdController controller) {
        this.group = group;
        this.controller = controller;
    }

    @Override
    public void onAdLoaded() {
        AdReporter reporter = controller.getReporter();
        // The show is reported only when the controller has a reporter; the banner is placed
        // either way.
        if (reporter != null) reporter.trackShow();
        controller.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, StringDecoder.decode("CQM="));
        // Clears the container captured at construction, not the controller's current one, so a
        // failed load leaves it blank.
        group.removeAllViews();
    }
}
