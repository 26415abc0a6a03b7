/*
 * Loads a full-screen or interstitial ad through a FullAdLoader that is created on first use, then
 * shows it either at once when load() finds a ready ad or from the cache callback. Two pieces of
 * state link the methods: the fullAdLoader field, and the inherited loaded flag that marks a
 * request in flight. load() sets that flag, and each load callback clears it. showAd() attaches a
 * listener that forwards the SDK's display events to the AdReporter along with the ad's ecpm
 * details. Closing the ad calls destroy(), which drops the loader so the next load() builds a new
 * one.
 */
package ad.fullvideo.adapter;

import android.app.Activity;

import app.ad.mediation.loader.FullAdLoader;
import app.ad.report.tracker.AdReporter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * 全屏与插屏广告适配器
 * Full screen and interstitial ads adapter
 */
public final class FullScreenAdManager extends RewardAdAdapter {
    /**
     * Created by load() and reused for later requests until destroy() sets it back to null;
     * showAd() takes its ad from here.
     */
    public FullAdLoader fullAdLoader;

    /**
     * Returns silently when there is no ad unit id or activity. Otherwise it takes one of three
     * paths: a ready ad is shown with isAuto true; with no request in flight, a new one starts; if
     * a request is pending and no ad is ready, nothing happens, so repeated calls do not stack
     * requests.
     */
    @Override
    public void load() {
        String adUnitId = getAdId();
        if (adUnitId == null) return;

        Activity activity = getActivity();
        if (activity == null) return;

        // An already loaded ad is shown right away instead of loading a new one
        FullAdLoader currentLoader = fullAdLoader;
        // The field is copied into a local so the null check and getAd() see the same loader.
        GMInterstitialFullAd currentAd = currentLoader != null ? currentLoader.getAd() : null;
        if (currentAd != null && currentAd.isReady()) {
            showAd(true);
        } else if (!isLoaded()) {
            // The flag is set before the request so that a call arriving meanwhile takes no
            // action. Every callback clears it, so success, caching and failure all allow a later
            // load() to request again.
            setLoaded(true);
            AdReporter reporter = getReporter();
            if (reporter != null) {
                reporter.initSession(getTag(), adUnitId);
            }
            FullAdLoader loader = this.fullAdLoader;
            // The callback is built only once, with the loader. It reaches this adapter's state
            // through the inherited getters, so later loads reuse it unchanged.
            if (loader == null) {
                loader = new FullAdLoader(activity, new GMInterstitialFullAdLoadCallback() {
                            @Override
                            public void onInterstitialFullAdLoad() {
                                // A successful load only clears the flag and calls trackShow; the
                                // ad is displayed later, by the cached callback or the next
                                // load().
                                setLoaded(false);
                                AdReporter reporter = getReporter();
                                if (reporter != null) reporter.trackShow();
                            }

                            @Override
                            public void onInterstitialFullCached() {
                                setLoaded(false);
                                // The ad is shown here with isAuto false. If isEnabled() is false,
                                // the ad stays in the loader, and a later load() shows it through
                                // the ready branch with isAuto true.
                                if (isEnabled()) showAd(false);
                            }

                            @Override
                            public void onInterstitialFullLoadFail(AdError adError) {
                                // The loader is kept after a failure, so the next load() retries
                                // with the same loader and callback.
                                setLoaded(false);
                                AdReporter reporter = getReporter();
                                if (reporter != null) reporter.reportFailure(adError);
                            }
                        });
                this.fullAdLoader = loader;
            }
            loader.loadAd(adUnitId);
        }
    }

    /**
     * Does nothing unless isEnabled() holds and an activity, loader and ad are all present. The
     * listener is replaced on every call, so the reports only carry the isAuto value of the latest
     * call.
     */
    public void showAd(boolean isAuto) {
        if (!isEnabled()) return;
        Activity activity = getActivity();
        if (activity == null) return;
        if (fullAdLoader == null) return;
        GMInterstitialFullAd ad = fullAdLoader.getAd();
        if (ad == null) return;

        // Each callback reads ad.getShowEcpm() when its event fires; when that is null, the
        // network name, price, rit id and bidding type all go out as null. The constant 6 is
        // passed to both resolveNetwork and toNetworkType.
        ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onAdOpened() {
                        //广告窗口打开
                    }

                    @Override
                    public void onAdLeftApplication() {
                        //点击广告时回调；此时已经离开当前应用。
                        // SDK广告展示时，用户点击广告跳出当前应用时回调
                    }

                    @Override
                    public void onInterstitialFullClick() {
                        AdReporter reporter = getReporter();
                        if (reporter != null) {
                            // A click is reported through trackVideo, with three nulls between the
                            // network type and the ecpm fields.
                            reporter.trackVideo(isAuto, "",
                                    resolveNetwork(ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdnName(), 6),
                                    toNetworkType(6),
                                    null,
                                    null,
                                    null,
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType()
                            );
                        }
                    }

                    @Override
                    public void onInterstitialFullClosed() {
                        AdReporter reporter = getReporter();
                        if (reporter != null) {
                            // Closing reports through trackLoaded first and then tears down, so
                            // the report still reads the captured ad before destroy() runs.
                            reporter.trackLoaded(isAuto, "",
                                    resolveNetwork(ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdnName(), 6),
                                    toNetworkType(6),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType()
                            );
                        }

                        // After this, fullAdLoader is null, so a later showAd() returns early and
                        // load() builds a new loader.
                        destroy();
                    }

                    @Override
                    public void onInterstitialFullShow() {
                        //广告展示
                        AdReporter reporter = getReporter();
                        if (reporter != null) {
                            reporter.trackImpression(isAuto, "",
                                    resolveNetwork(ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdnName(), 6),
                                    toNetworkType(6),
                                    null,
                                    null,
                                    null,
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType()
                            );
                        }
                    }

                    @Override
                    public void onInterstitialFullShowFail(AdError adError) {
                        //广告展示失败
                        AdReporter reporter = getReporter();
                        if (reporter != null) reporter.trackShowError(adError);
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        //视频广告的激励校验
                        onReward(rewardItem);
                    }

                    @Override
                    public void onSkippedVideo() {
                        //视频广告跳过
                        AdReporter reporter = getReporter();
                        if (reporter != null) {
                            // A skip is reported through trackClick, using the same seven-argument
                            // form as the close report.
                            reporter.trackClick(isAuto, "",
                                    resolveNetwork(ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdnName(), 6),
                                    toNetworkType(6),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                                    ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType()
                            );
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        //全屏视频广告完成回调
                        AdReporter reporter = getReporter();
                        if (reporter != null) {
                            reporter.notifyComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        //全屏视频广告播放失败
                        AdReporter reporter = getReporter();
                        if (reporter != null) {
                            // A playback error is reported as notifyDismissed rather than through
                            // trackShowError, which only the show-fail callback uses.
                            reporter.notifyDismissed();
                        }
                    }
                }
        );
        // When the ad is not ready, the new listener stays attached, but nothing is displayed and
        // no impression is reported.
        if (ad.isReady()) {
            ad.showAd(activity);

            AdReporter reporter = getReporter();
            if (reporter != null) {
                // This report fires as soon as showAd returns, separately from
                // onInterstitialFullShow, which calls trackImpression when the SDK confirms the
                // display; one display can therefore produce both reports.
                reporter.reportImpression(isAuto, "",
                        resolveNetwork(ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdnName(), 6),
                        toNetworkType(6),
                        null,
                        null,
                        null,
                        ad.getShowEcpm() == null ? null : ad.getShowEcpm().getPreEcpm(),
                        ad.getShowEcpm() == null ? null : ad.getShowEcpm().getAdNetworkRitId(),
                        ad.getShowEcpm() == null ? null : ad.getShowEcpm().getReqBiddingType()
                );
            }
        }
    }

    @Override
    public void destroy() {
        // The parent is torn down first, then the loader. A repeated call finds the field null and
        // skips the loader step.
        super.destroy();
        if (fullAdLoader != null) fullAdLoader.destroy();
        fullAdLoader = null;
    }
}
