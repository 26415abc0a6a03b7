/*
 * Drives one banner ad into a host container on top of the RewardAdAdapter base. load() builds a
 * single AgreementProvider for the activity and container, then asks it to load by ad id. On
 * success, BannerLoadCallback calls notifyLoaded(), which swaps the provider's banner view into
 * the container. When the ad closes, the listener destroys that banner. The provider field is
 * shared by load, the listeners and destroy(), so load() must run before notifyLoaded() can show
 * anything.
 */
package ad.fullvideo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;

import app.ad.mediation.banner.loader.AgreementProvider;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdController extends RewardAdAdapter {

    /**
     * Null until the first load() that passes its checks; that provider is reused on later calls,
     * and every reader checks for null.
     */
    public AgreementProvider provider;

    /**
     * Static accessor that the anonymous listener uses to read the field's value at the moment
     * each callback fires.
     */
    public static final AgreementProvider getProvider(BannerAdController controller) {
        return controller.provider;
    }

    @Override
    public void load() {
        AgreementProvider provider = this.provider;
        //이미 준비된 광고가 있다면 다시 로드하지 않아요
        if (provider != null) {
            GMBannerAd ad = provider.getBannerAd();
            if (ad != null && ad.isReady()) return;
        }

        // A missing id, activity or container ends the call silently: no provider is created and
        // nothing loads.
        String id = getAdId();
        if (id == null) return;

        Activity activity = getActivity();
        if (activity == null) return;

        ViewGroup group = getContainer();
        if (group == null) return;

        // Read again because the earlier local may be null. The callback created here keeps this
        // container for its failure handling, even if getContainer() later returns another one.
        provider = this.provider;
        //없다면 새로생성해 주자
        if (provider == null)
            provider = this.provider = new AgreementProvider(activity, new BannerLoadCallback(group, this), new GMBannerAdListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdShowFail(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, StringDecoder.decode("CQM="));
                }

                @Override
                public void onAdClosed() {
                    // On close, each lookup fetches the provider afresh and stops quietly at the
                    // first null; the final block destroys the shown banner ad.
                    AgreementProvider ecpmProvider = getProvider(BannerAdController.this);
                    if (ecpmProvider != null) {
                        GMBannerAd ad = ecpmProvider.getBannerAd();
                        if (ad != null) {
                            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                            if (showEcpm != null) {
                                showEcpm.getPreEcpm();
                            }
                        }
                    }
                    AgreementProvider ritProvider = getProvider(BannerAdController.this);
                    if (ritProvider != null) {
                        GMBannerAd ad = ritProvider.getBannerAd();
                        if (ad != null) {
                            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                            if (showEcpm != null) {
                                showEcpm.getAdNetworkRitId();
                            }
                        }
                    }
                    AgreementProvider closedProvider = getProvider(BannerAdController.this);
                    if (closedProvider != null) {
                        GMBannerAd ad = closedProvider.getBannerAd();
                        if (ad != null) {
                            ad.destroy();
                        }
                    }
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }
            }, new NativeBannerListener());

        // Reached on every call that passes the checks, including when a provider already exists
        // but its ad is not ready yet.
        provider.load(id);

    }

    /**
     * Called once a banner has loaded: its view takes the place of what the container held.
     */
    public void notifyLoaded() {
        AgreementProvider provider = this.provider;
        GMBannerAd ad = provider != null ? provider.getBannerAd() : null;
        ViewGroup group = getContainer();
        View view = ad != null ? ad.getBannerView() : null;
        // If either the container or the banner view is missing, the container keeps its current
        // children.
        if (group == null || view == null) return;
        // Removing the old children first leaves exactly one banner view in the container.
        group.removeAllViews();
        group.addView(view);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the provider is released; if load() never built one, only
        // the base cleanup happens.
        super.destroy();
        AgreementProvider provider = this.provider;
        if (provider != null)
            provider.release();
    }
}
