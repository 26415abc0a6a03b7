/*
 * Loads and shows a rewarded video through a RewardVideoLoader and reports each stage to the
 * inherited AdReporter. load shows an already ready ad at once if there is one. Otherwise it
 * checks caps and blocks, marks a request in flight, opens a reporting session and starts a
 * request, and the cached callback then calls showAd. showAd attaches a listener that forwards
 * show, click, close, skip, completion, error and reward events to the reporter and to onReward,
 * then shows the ad on the current activity. The loader field is shared by both paths and cleared
 * by destroy, which the close callback also calls.
 */
package ad.fullvideo.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

import app.tracker.support.util.StringDecoder;
import app.ad.mediation.loader.RewardVideoLoader;
import app.ad.report.tracker.AdReporter;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdAdapter2 extends RewardAdAdapter {

    /**
     * Created lazily by load, reused by later loads and by showAd, and set to null by destroy, so
     * every read checks for null.
     */
    public RewardVideoLoader rewardVideoLoader;

    @Override
    public void load() {
        // Without an ad unit id or an activity there is nothing to request, so load returns
        // silently.
        final String unitId = getAdId();
        if (unitId == null) return;
        final Activity act = getActivity();
        if (act == null) return;

        // If an earlier load left an ad whose isReady is true, it is shown with isCached true and
        // no new request is made; a null or unready ad falls through to a fresh request.
        final RewardVideoLoader loader = this.rewardVideoLoader;
        boolean cached = false;
        if (loader != null) {
            final GMRewardAd ad = loader.getRewardAd();
            if (ad != null && ad.isReady()) cached = true;
        }
        if (cached) {
            showAd(true);
            return;
        }
        // The cap and block checks run only after the ready-ad shortcut, so an ad that is already
        // ready is shown even when capped or blocked.
        if (isCapped()) {
            return;
        }
        if (isBlocked()) {
            return;
        }
        // Marks a request in flight; each of the three load callbacks clears it again, so it stays
        // true only until the SDK answers.
        setLoaded(true);

        AdReporter rep = getReporter();
        if (rep != null) {
            // Opens a reporting session keyed by the adapter tag and unit id before the request
            // starts, so the later track calls follow it.
            rep.initSession(getTag(), unitId);
        }

        // The loader and its callback are built only when the field is null; a load after a failed
        // request reuses the same loader and callback.
        RewardVideoLoader l = rewardVideoLoader;
        if (l == null) {
            l = new RewardVideoLoader(act, new GMRewardedAdLoadCallback() {
                @Override
                public void onRewardVideoAdLoad() {
                    // Fires when the ad data arrives, before the video is cached; the flag is
                    // cleared and trackShow is recorded here, before any display.
                    setLoaded(false);
                    AdReporter r = getReporter();
                    if (r != null) {
                        r.trackShow();
                    }
                }
                @Override
                public void onRewardVideoCached() {
                    // Shows only once the video is cached and only while the adapter is still
                    // enabled; passing false marks this as a fresh load rather than load's
                    // ready-ad shortcut.
                    setLoaded(false);
                    if (isEnabled()) {
                        showAd(false);
                    }
                }
                @Override
                public void onRewardVideoLoadFail(AdError error) {
                    // Throws on a null error, then clears the in-flight flag and hands the error
                    // to the reporter; no retry is made.
                    Intrinsics.checkNotNullParameter(error, StringDecoder.decode("CQM="));
                    setLoaded(false);
                    AdReporter r = getReporter();
                    if (r != null) {
                        r.reportFailure(error);
                    }
                }
            });
            rewardVideoLoader = l;
        }
        // The unit id and getRewardAmount are passed on every request, including repeats through a
        // reused loader.
        l.load(unitId, getRewardAmount());
    }

    /**
     * isCached goes into every report this method produces: true when load found a ready ad, false
     * when the cached callback calls it.
     */
    public void showAd(boolean isCached) {
        // A disabled adapter neither attaches listeners nor shows anything; a null loader or a
        // null ad also leaves the method with nothing to do.
        if (!isEnabled()) return;
        final RewardVideoLoader loader = this.rewardVideoLoader;
        if (loader != null) {
            final GMRewardAd rAd = loader.getRewardAd();
            if (rAd != null) {
                // The listener is replaced on each call, so later events are reported with this
                // call's isCached value.
                rAd.setRewardAdListener(new GMRewardedAdListener() {
                    @Override
                    public void onRewardedAdShow() {
                        AdReporter r = getReporter();
                        if (r != null) {
                            // Each metric calls getShowEcpm again and accepts null, so missing
                            // eCPM info gives null fields instead of an exception.
                            GMAdEcpmInfo adnInfo = rAd.getShowEcpm();
                            String adnName = resolveNetwork(adnInfo != null ? adnInfo.getAdnName() : null, 4);
                            Integer adType = toNetworkType(4);
                            GMAdEcpmInfo preEcpmInfo = rAd.getShowEcpm();
                            String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                            GMAdEcpmInfo ritInfo = rAd.getShowEcpm();
                            String ritId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
                            GMAdEcpmInfo biddingInfo = rAd.getShowEcpm();
                            r.trackImpression(
                                    isCached, "", adnName, adType,
                                    null, null, null, preEcpm, ritId,
                                    biddingInfo != null ? Integer.valueOf(biddingInfo.getReqBiddingType()) : null
                            );
                        }
                    }
                    @Override
                    public void onRewardClick() {
                        // Clicks report through trackVideo with the same argument list as the show
                        // report.
                        AdReporter r = getReporter();
                        if (r != null) {
                            GMAdEcpmInfo adnInfo = rAd.getShowEcpm();
                            String adnName = resolveNetwork(adnInfo != null ? adnInfo.getAdnName() : null, 4);
                            Integer adType = toNetworkType(4);
                            GMAdEcpmInfo preEcpmInfo = rAd.getShowEcpm();
                            String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                            GMAdEcpmInfo ritInfo = rAd.getShowEcpm();
                            String ritId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
                            GMAdEcpmInfo biddingInfo = rAd.getShowEcpm();
                            r.trackVideo(
                                    isCached, "", adnName, adType,
                                    null, null, null, preEcpm, ritId,
                                    biddingInfo != null ? Integer.valueOf(biddingInfo.getReqBiddingType()) : null
                            );
                        }
                    }
                    @Override
                    public void onRewardedAdClosed() {
                        // Closing reports through trackLoaded, whose shorter argument list omits
                        // the three nulls passed in the show report.
                        AdReporter r = getReporter();
                        if (r != null) {
                            GMAdEcpmInfo adnInfo = rAd.getShowEcpm();
                            String adnName = resolveNetwork(adnInfo != null ? adnInfo.getAdnName() : null, 4);
                            Integer adType = toNetworkType(4);
                            GMAdEcpmInfo preEcpmInfo = rAd.getShowEcpm();
                            String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                            GMAdEcpmInfo ritInfo = rAd.getShowEcpm();
                            String ritId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
                            GMAdEcpmInfo biddingInfo = rAd.getShowEcpm();
                            r.trackLoaded(
                                    isCached, "", adnName, adType,
                                    preEcpm, ritId,
                                    biddingInfo != null ? Integer.valueOf(biddingInfo.getReqBiddingType()) : null
                            );
                        }
                        // Destroying after the close report releases the loader and clears the
                        // field, so the next load builds a new loader and sends a new request.
                        destroy();
                    }
                    @Override
                    public void onSkippedVideo() {
                        // Skips report through trackClick with the same shorter argument list as
                        // the close report.
                        AdReporter r = getReporter();
                        if (r != null) {
                            GMAdEcpmInfo adnInfo = rAd.getShowEcpm();
                            String adnName = resolveNetwork(adnInfo != null ? adnInfo.getAdnName() : null, 4);
                            Integer adType = toNetworkType(4);
                            GMAdEcpmInfo preEcpmInfo = rAd.getShowEcpm();
                            String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                            GMAdEcpmInfo ritInfo = rAd.getShowEcpm();
                            String ritId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
                            GMAdEcpmInfo biddingInfo = rAd.getShowEcpm();
                            r.trackClick(
                                    isCached, "", adnName, adType,
                                    preEcpm, ritId,
                                    biddingInfo != null ? Integer.valueOf(biddingInfo.getReqBiddingType()) : null
                            );
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        AdReporter r = getReporter();
                        // Completion and video errors carry no eCPM metrics; they only notify the
                        // reporter.
                        if (r != null) r.notifyComplete();
                    }
                    @Override
                    public void onVideoError() {
                        AdReporter r = getReporter();
                        if (r != null) r.notifyDismissed();
                    }
                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        Intrinsics.checkNotNullParameter(rewardItem, StringDecoder.decode("CQM="));
                        // After the null check, the SDK's reward item is handed to onReward.
                        onReward(rewardItem);
                    }
                    @Override
                    public void onRewardedAdShowFail(AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, StringDecoder.decode("CQM="));
                        // A failed show is passed to the reporter unchanged; the loader is kept,
                        // since destroy is not called here.
                        AdReporter r = getReporter();
                        if (r != null) r.trackShowError(adError);
                    }
                });

                // The play-again round gets a listener that ignores its events, so no report or
                // onReward call comes from a replay.
                rAd.setRewardPlayAgainListener(new PlayAgainListener());
                // Display needs both a ready ad and an attached activity; otherwise the listeners
                // stay set but nothing is shown or reported.
                if (rAd.isReady()) {
                    final Activity act = getActivity();
                    if (act != null) {
                        rAd.showRewardAd(act);

                        AdReporter r = getReporter();
                        if (r != null) {
                            // Each value re-reads the current loader and its ad
                            RewardVideoLoader adnLoader = rewardVideoLoader;
                            GMRewardAd adnAd;
                            GMAdEcpmInfo adnInfo;
                            String adnName;
                            // Unlike the callbacks above, these reads go through the field rather
                            // than rAd, so if the field has been cleared by this point every
                            // metric falls back to null.
                            if (adnLoader != null
                                    && (adnAd = adnLoader.getRewardAd()) != null
                                    && (adnInfo = adnAd.getShowEcpm()) != null) {
                                adnName = adnInfo.getAdnName();
                            } else {
                                adnName = null;
                            }
                            String resolvedAdn = resolveNetwork(adnName, 4);
                            Integer adType = toNetworkType(4);
                            RewardVideoLoader preEcpmLoader = rewardVideoLoader;
                            GMRewardAd preEcpmAd;
                            GMAdEcpmInfo preEcpmInfo;
                            String preEcpm;
                            if (preEcpmLoader != null
                                    && (preEcpmAd = preEcpmLoader.getRewardAd()) != null
                                    && (preEcpmInfo = preEcpmAd.getShowEcpm()) != null) {
                                preEcpm = preEcpmInfo.getPreEcpm();
                            } else {
                                preEcpm = null;
                            }
                            RewardVideoLoader ritLoader = rewardVideoLoader;
                            GMRewardAd ritAd;
                            GMAdEcpmInfo ritInfo;
                            String ritId;
                            if (ritLoader != null
                                    && (ritAd = ritLoader.getRewardAd()) != null
                                    && (ritInfo = ritAd.getShowEcpm()) != null) {
                                ritId = ritInfo.getAdNetworkRitId();
                            } else {
                                ritId = null;
                            }
                            RewardVideoLoader biddingLoader = rewardVideoLoader;
                            GMRewardAd biddingAd;
                            GMAdEcpmInfo biddingInfo;
                            Integer biddingType;
                            if (biddingLoader != null
                                    && (biddingAd = biddingLoader.getRewardAd()) != null
                                    && (biddingInfo = biddingAd.getShowEcpm()) != null) {
                                biddingType = biddingInfo.getReqBiddingType();
                            } else {
                                biddingType = null;
                            }
                            // Sent right after showRewardAd returns, apart from the
                            // trackImpression report sent by the onRewardedAdShow callback.
                            r.reportImpression(
                                    isCached, "", resolvedAdn, adType,
                                    null, null, null, preEcpm, ritId, biddingType
                            );
                        }
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        // The superclass cleanup runs first; then the loader is destroyed and dropped, so a later
        // load creates a new one, and the loader part of a second call does nothing.
        super.destroy();
        final RewardVideoLoader r = this.rewardVideoLoader;
        if (r != null) r.destroy();
        this.rewardVideoLoader = null;
    }
}
