/*
 * Loads and shows an interstitial ad through a lazily created InterstitialLoader and reports each
 * lifecycle event to the inherited reporter. load either shows an already ready ad at once,
 * flagged as preloaded, or opens a reporting session and requests a new ad. The load callback then
 * calls showAd with preloaded false when the manager is enabled. showAd attaches a listener that
 * forwards click, close, show and show-failure events, then displays the ad only if it is ready.
 * The loader field is the state these calls share, and destroy releases it after the parent's
 * cleanup.
 */
package ad.fullvideo.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import app.ad.mediation.loader.InterstitialLoader;
import app.ad.report.tracker.AdReporter;
import app.tracker.support.util.StringDecoder;

public final class InterstitialAdManager extends RewardAdAdapter {
    /**
     * Created on the first load that finds no ready ad and reused afterwards; it stays null until
     * then, so showAd, load and destroy each check it.
     */
    public InterstitialLoader interstitialLoader;

    /**
     * preloaded tells the reporter whether the ad was already loaded when showing was requested
     * (true, from load) or arrived through the load callback (false); it is passed unchanged into
     * every tracking call.
     */
    public void showAd(boolean preloaded) {
        Activity activity;

        // Returns silently when the manager is disabled or no activity is available, so no
        // listener is attached and nothing is reported.
        if (!isEnabled() || (activity = getActivity()) == null) return;

        // A null loader and a loader holding no ad both end the call just below, without showing
        // anything.
        GMInterstitialAd ad = interstitialLoader == null ? null : interstitialLoader.getInterstitialAd();

        if (ad == null) {
            return;
        }

        // The listener is replaced on every call. Each callback reads getShowEcpm afresh and falls
        // back to null for the network name, eCPM, rit id and bidding type when no eCPM info is
        // present.
        ad.setAdInterstitialListener(new GMInterstitialAdListener() {
            @Override
            public void onInterstitialAdClick() {
                AdReporter reporter = InterstitialAdManager.this.getReporter();

                if (reporter != null) {
                    // A click is reported through trackVideo, with the same fields as the
                    // impression report.
                    reporter.trackVideo(preloaded, "", resolveNetwork(ad.getShowEcpm() == null ?
                                    null : ad.getShowEcpm().getAdnName(), 2), toNetworkType(2),
                            null, null, null,
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                            ad == null || ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType());
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onInterstitialClosed() {
                AdReporter reporter = InterstitialAdManager.this.getReporter();

                if (reporter != null) {
                    // Closing is reported through trackLoaded, which takes no three null slots,
                    // unlike the click and show calls.
                    reporter.trackLoaded(preloaded, "", resolveNetwork(ad.getShowEcpm() == null ?
                                    null : ad.getShowEcpm().getAdnName(), 2), toNetworkType(2),
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType());
                }
            }

            @Override
            public void onInterstitialShow() {
                AdReporter reporter = InterstitialAdManager.this.getReporter();

                if (reporter != null) {
                    reporter.trackImpression(preloaded, "", resolveNetwork(ad.getShowEcpm() == null ?
                                    null : ad.getShowEcpm().getAdnName(), 2), toNetworkType(2),
                            null, null, null,
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                            ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType());
                }
            }

            @Override
            public void onInterstitialShowFail(AdError error) {
                // Kotlin's check throws NullPointerException if the SDK passes a null error,
                // before any reporting happens.
                Intrinsics.checkNotNullParameter(error, StringDecoder.decode("CQM="));
                AdReporter reporter = InterstitialAdManager.this.getReporter();

                if (reporter != null) {
                    reporter.trackShowError(error);
                }
            }

            @Override
            public void onAdOpened() {
            }
        });

        // If the ad is not ready yet, the listener stays attached but nothing is shown or reported
        // here.
        if (ad.isReady()) {
            ad.showAd(activity);

            // This impression report runs right after showAd returns and is separate from the
            // listener's onInterstitialShow report. It reads the ad back through the loader
            // instead of the local variable.
            AdReporter reporter = this.getReporter();

            if (reporter != null) {
                reporter.reportImpression(preloaded, "", resolveNetwork(this.interstitialLoader == null
                                ||
                                this.interstitialLoader.getInterstitialAd() == null ||
                                this.interstitialLoader.getInterstitialAd().getShowEcpm() == null ? null
                                : this.interstitialLoader.getInterstitialAd().getShowEcpm().getAdnName(), 2),
                        toNetworkType(2), null, null, null,
                        this.interstitialLoader == null ||
                                this.interstitialLoader.getInterstitialAd() == null ||
                                this.interstitialLoader.getInterstitialAd().getShowEcpm() == null ? null :
                                this.interstitialLoader.getInterstitialAd().getShowEcpm().getPreEcpm(),
                        this.interstitialLoader == null ||
                                this.interstitialLoader.getInterstitialAd() == null ||
                                this.interstitialLoader.getInterstitialAd().getShowEcpm() == null ? null :
                                this.interstitialLoader.getInterstitialAd().getShowEcpm().getAdNetworkRitId(),
                        this.interstitialLoader == null ||
                                this.interstitialLoader.getInterstitialAd() == null ||
                                this.interstitialLoader.getInterstitialAd().getShowEcpm() == null ? null :
                                this.interstitialLoader.getInterstitialAd().getShowEcpm().getReqBiddingType());
            }
        }
    }

    @Override
    public void load() {
        // Without an ad id or an activity, load does nothing: no session and no request.
        String id = this.getAdId();

        if (id == null) {
            return;
        }

        Activity activity = this.getActivity();

        if (activity == null) {
            return;
        }

        // An already loaded ad is shown right away instead of requesting a new one
        boolean ready = this.interstitialLoader != null &&
                this.interstitialLoader.getInterstitialAd() != null &&
                this.interstitialLoader.getInterstitialAd().isReady();

        // A session is opened only for a fresh request; the ready branch shows straight away and
        // returns before the loader is touched.
        if (!ready) {
            AdReporter reporter = getReporter();

            if (reporter != null) {
                reporter.initSession(this.getTag(), id);
            }
        } else {
            showAd(true);

            return;
        }

        InterstitialLoader loader = this.interstitialLoader;

        if (loader == null) {
            // The callback is bound once, when the loader is first created, so later loads reuse
            // it. A failed load is only passed to reportFailure and never retried here.
            loader = new InterstitialLoader(activity, new GMInterstitialAdLoadCallback() {
                @Override
                public void onInterstitialLoadFail(AdError error) {
                    Intrinsics.checkNotNullParameter(error, StringDecoder.decode("CQM="));

                    AdReporter reporter = InterstitialAdManager.this.getReporter();

                    if (reporter != null) {
                        reporter.reportFailure(error);
                    }
                }

                @Override
                public void onInterstitialLoad() {
                    AdReporter reporter = InterstitialAdManager.this.getReporter();

                    if (reporter != null) {
                        // A successful load calls trackShow first, then shows only if the manager
                        // is still enabled at that moment.
                        reporter.trackShow();
                    }

                    if (InterstitialAdManager.this.isEnabled()) {
                        InterstitialAdManager.this.showAd(false);
                    }
                }
            });

            this.interstitialLoader = loader;
        }

        // Runs for both a new and a reused loader, each time with the current ad id.
        loader.load(id);
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs before the loader is released.
        super.destroy();

        InterstitialLoader loader = this.interstitialLoader;

        if (loader != null) {
            loader.destroy();
        }
    }
}
