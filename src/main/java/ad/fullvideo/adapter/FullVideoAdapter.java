/*
 * Drives a full-screen video ad through one stored FullVideoLoader. load() shows an ad that is
 * already ready. Otherwise it marks a request in flight, opens a reporter session and asks the
 * loader for a new ad; the loader and its load callback are created only once. When the loader
 * reports the ad cached, showAd(false) runs, while a ready ad found by load() goes through
 * showAd(true), so the flag tells the reporter whether the ad was already waiting. showAd attaches
 * a listener, shows the ad if ready, and forwards its events to the reporter or to onReward.
 * destroy() releases the parent first, then the loader.
 */
package ad.fullvideo.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import app.ad.report.tracker.AdReporter;
import app.ad.mediation.loader.FullVideoLoader;
import app.tracker.support.util.StringDecoder;

/**
 * 全屏视频适配器
 * 继承自RewardAdAdapter，添加全屏视频广告特定功能
 */
public final class FullVideoAdapter extends RewardAdAdapter {
    
    // 全屏视频加载器
    public FullVideoLoader fullVideoLoader;
    
    /**
     * 展示全屏视频广告
     * @param isPreload 是否预加载的广告
     */
    public void showAd(boolean isPreload) {
        // Nothing is shown or reported while the adapter is disabled; the same check gates the
        // cached-ad path in load().
        if (!isEnabled()) {
            return;
        }
        
        // Showing needs a host Activity; without one the call returns before any listener is
        // attached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        // 获取广告对象
        GMFullVideoAd fullVideoAd = fullVideoLoader != null ? fullVideoLoader.getFullVideoAd() : null;
        // No loader yet, or a loader whose ad is null, ends the call silently; load() is the path
        // that creates both.
        if (fullVideoAd == null) {
            return;
        }
        
        // 设置广告回调
        fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
            // The listener captures this ad instance and isPreload, so every event it receives is
            // reported with the flag of the showAd call that attached it.
            @Override
            public void onFullVideoAdShow() {
                // Every reporting callback fetches the reporter anew and skips reporting when it
                // is null. Each ecpm field comes from its own getShowEcpm() call, so a null result
                // blanks only that field.
                AdReporter r = getReporter();
                if (r != null) {
                    GMAdEcpmInfo adnEcpm = fullVideoAd.getShowEcpm();
                    // The network name and type are both resolved from the constant 8 used
                    // throughout this class; the three arguments after the type are passed as
                    // null.
                    String adnName = resolveNetwork(adnEcpm != null ? adnEcpm.getAdnName() : null, 8);
                    Integer ecpmType = toNetworkType(8);
                    GMAdEcpmInfo preEcpmInfo = fullVideoAd.getShowEcpm();
                    String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                    GMAdEcpmInfo ritEcpm = fullVideoAd.getShowEcpm();
                    String ritId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;
                    GMAdEcpmInfo biddingEcpm = fullVideoAd.getShowEcpm();
                    // 112 为默认参数掩码
                    AdReporter.trackImpressionWithDefaults(
                            r,
                            isPreload,
                            "",
                            adnName,
                            ecpmType,
                            null,
                            null,
                            null,
                            preEcpm,
                            ritId,
                            biddingEcpm != null ? Integer.valueOf(biddingEcpm.getReqBiddingType()) : null,
                            112,
                            null
                    );
                }
            }

            @Override
            public void onFullVideoAdClick() {
                // Clicks go through trackVideoWithDefaults with the same argument list as the
                // impression above, including 112.
                AdReporter r = getReporter();
                if (r != null) {
                    GMAdEcpmInfo adnEcpm = fullVideoAd.getShowEcpm();
                    String adnName = resolveNetwork(adnEcpm != null ? adnEcpm.getAdnName() : null, 8);
                    Integer ecpmType = toNetworkType(8);
                    GMAdEcpmInfo preEcpmInfo = fullVideoAd.getShowEcpm();
                    String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                    GMAdEcpmInfo ritEcpm = fullVideoAd.getShowEcpm();
                    String ritId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;
                    GMAdEcpmInfo biddingEcpm = fullVideoAd.getShowEcpm();
                    AdReporter.trackVideoWithDefaults(
                            r,
                            isPreload,
                            "",
                            adnName,
                            ecpmType,
                            null,
                            null,
                            null,
                            preEcpm,
                            ritId,
                            biddingEcpm != null ? Integer.valueOf(biddingEcpm.getReqBiddingType()) : null,
                            112,
                            null
                    );
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                AdReporter r = getReporter();
                if (r != null) {
                    GMAdEcpmInfo adnEcpm = fullVideoAd.getShowEcpm();
                    String adnName = resolveNetwork(adnEcpm != null ? adnEcpm.getAdnName() : null, 8);
                    Integer ecpmType = toNetworkType(8);
                    GMAdEcpmInfo preEcpmInfo = fullVideoAd.getShowEcpm();
                    String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                    GMAdEcpmInfo ritEcpm = fullVideoAd.getShowEcpm();
                    String ritId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;
                    GMAdEcpmInfo biddingEcpm = fullVideoAd.getShowEcpm();
                    // Closing reports through trackLoaded, the shorter form that takes only the
                    // flag, tag, network fields and bidding type, with no null slots or 112.
                    r.trackLoaded(
                            isPreload,
                            "",
                            adnName,
                            ecpmType,
                            preEcpm,
                            ritId,
                            biddingEcpm != null ? Integer.valueOf(biddingEcpm.getReqBiddingType()) : null
                    );
                }
            }

            @Override
            public void onVideoComplete() {
                AdReporter r = getReporter();
                if (r != null) {
                    // Completion carries no ecpm data; the reporter is only notified.
                    r.notifyComplete();
                }
            }

            @Override
            public void onVideoError() {
                AdReporter r = getReporter();
                if (r != null) {
                    // A playback error is passed on as notifyDismissed with no AdError detail;
                    // failures that carry an AdError arrive in onFullVideoAdShowFail.
                    r.notifyDismissed();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdReporter r = getReporter();
                if (r != null) {
                    GMAdEcpmInfo adnEcpm = fullVideoAd.getShowEcpm();
                    String adnName = resolveNetwork(adnEcpm != null ? adnEcpm.getAdnName() : null, 8);
                    Integer ecpmType = toNetworkType(8);
                    GMAdEcpmInfo preEcpmInfo = fullVideoAd.getShowEcpm();
                    String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
                    GMAdEcpmInfo ritEcpm = fullVideoAd.getShowEcpm();
                    String ritId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;
                    GMAdEcpmInfo biddingEcpm = fullVideoAd.getShowEcpm();
                    // Skips are reported through trackClick with the same seven arguments as the
                    // close event.
                    r.trackClick(
                            isPreload,
                            "",
                            adnName,
                            ecpmType,
                            preEcpm,
                            ritId,
                            biddingEcpm != null ? Integer.valueOf(biddingEcpm.getReqBiddingType()) : null
                    );
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // checkNotNull throws NullPointerException for a null item, so onReward, inherited
                // from RewardAdAdapter, is never called with null.
                Intrinsics.checkNotNull(rewardItem, StringDecoder.decode("CQM="));
                onReward(rewardItem);
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // A null error throws here before the reporter is reached; a real error goes to
                // trackShowError unchanged.
                Intrinsics.checkNotNull(adError, StringDecoder.decode("CQM="));
                AdReporter r = getReporter();
                if (r != null) {
                    r.trackShowError(adError);
                }
            }
        });
        
        // 展示广告
        if (fullVideoAd.isReady()) {
            // The ad is shown only when isReady() is true; otherwise the listener stays attached
            // and no play is reported.
            fullVideoAd.showFullAd(activity);
            
            // 上报播放事件
            AdReporter r = getReporter();
            if (r != null) {
                // Unlike the callbacks, this report reads each field again through
                // fullVideoLoader. Each of the four chains null-checks loader, ad and ecpm on its
                // own, so a missing link nulls only that field. Example: if getShowEcpm() returns
                // null, adnName, preEcpm, ritId and biddingType are all null, and resolveNetwork
                // receives null.
                FullVideoLoader adnLoader = fullVideoLoader;
                GMFullVideoAd adnAd;
                GMAdEcpmInfo adnEcpm;
                String adnName;
                if (adnLoader != null
                        && (adnAd = adnLoader.getFullVideoAd()) != null
                        && (adnEcpm = adnAd.getShowEcpm()) != null) {
                    adnName = adnEcpm.getAdnName();
                } else {
                    adnName = null;
                }
                String formattedAdnName = resolveNetwork(adnName, 8);
                Integer ecpmType = toNetworkType(8);
                FullVideoLoader preEcpmLoader = fullVideoLoader;
                GMFullVideoAd preEcpmAd;
                GMAdEcpmInfo preEcpmInfo;
                String preEcpm;
                if (preEcpmLoader != null
                        && (preEcpmAd = preEcpmLoader.getFullVideoAd()) != null
                        && (preEcpmInfo = preEcpmAd.getShowEcpm()) != null) {
                    preEcpm = preEcpmInfo.getPreEcpm();
                } else {
                    preEcpm = null;
                }
                FullVideoLoader ritLoader = fullVideoLoader;
                GMFullVideoAd ritAd;
                GMAdEcpmInfo ritEcpm;
                String ritId;
                if (ritLoader != null
                        && (ritAd = ritLoader.getFullVideoAd()) != null
                        && (ritEcpm = ritAd.getShowEcpm()) != null) {
                    ritId = ritEcpm.getAdNetworkRitId();
                } else {
                    ritId = null;
                }
                FullVideoLoader biddingLoader = fullVideoLoader;
                GMFullVideoAd biddingAd;
                GMAdEcpmInfo biddingEcpm;
                Integer biddingType;
                if (biddingLoader != null
                        && (biddingAd = biddingLoader.getFullVideoAd()) != null
                        && (biddingEcpm = biddingAd.getShowEcpm()) != null) {
                    // The int from getReqBiddingType() is boxed into the Integer that the null
                    // branch also fills.
                    biddingType = biddingEcpm.getReqBiddingType();
                } else {
                    biddingType = null;
                }
                // Reports the play through reportImpressionWithDefaults, a separate entry point
                // from the trackImpressionWithDefaults call made in onFullVideoAdShow.
                AdReporter.reportImpressionWithDefaults(
                        r,
                        isPreload,
                        "",
                        formattedAdnName,
                        ecpmType,
                        null,
                        null,
                        null,
                        preEcpm,
                        ritId,
                        biddingType,
                        112,
                        null
                );
            }
        }
    }
    
    @Override
    public void load() {
        // Without a slot id no request can be made; this return comes before any state changes.
        String slotId = getAdId();
        if (slotId == null) {
            return;
        }
        
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        // 检查是否已有可用的广告
        GMFullVideoAd readyAd = fullVideoLoader != null ? fullVideoLoader.getFullVideoAd() : null;
        // Example: a loader whose ad was cached earlier but never shown makes this true, so load()
        // shows that ad with isPreload true and sends no new request.
        boolean isAdAvailable = readyAd != null && readyAd.isReady();
        
        if (isAdAvailable) {
            // 广告已就绪，直接展示
            showAd(true);
            return;
        }
        
        // 检查是否正在请求中
        if (isLoaded()) {
            return;
        }
        
        // 设置请求状态
        setLoaded(true);
        
        // 上报请求事件
        AdReporter r = getReporter();
        if (r != null) {
            // Opens a reporter session for this request, keyed by the adapter tag and the slot id.
            r.initSession(
                    getTag(),
                    slotId
            );
        }
        
        // 创建加载器（如果需要）
        FullVideoLoader loader = fullVideoLoader;
        // The loader and its callback are built once and stored in the field; later calls reuse
        // them and only issue a new load.
        if (loader == null) {
            loader = new FullVideoLoader(activity, new GMFullVideoAdLoadCallback() {
                @Override
                public void onFullVideoLoadFail(AdError adError) {
                    // Clears the in-flight flag so load() may retry, then hands the error to
                    // reportFailure.
                    Intrinsics.checkNotNull(adError, StringDecoder.decode("CQM="));
                    setLoaded(false);
                    AdReporter r2 = getReporter();
                    if (r2 != null) {
                        r2.reportFailure(adError);
                    }
                }

                @Override
                public void onFullVideoAdLoad() {
                    // A successful load also clears the flag and reports through trackShow;
                    // showing waits for onFullVideoCached.
                    setLoaded(false);
                    AdReporter r2 = getReporter();
                    if (r2 != null) {
                        r2.trackShow();
                    }
                }

                @Override
                public void onFullVideoCached() {
                    // 广告已准备好，立即展示
                    if (isEnabled()) {
                        // Shows with isPreload false because this ad was fetched by the current
                        // request. A disabled adapter leaves the cached ad for the ready check in
                        // a later load().
                        showAd(false);
                    }
                }
            });
            fullVideoLoader = loader;
        }
        
        // Each call requests with the current slot id and the reward amount supplied by the parent
        // class.
        loader.load(slotId, getRewardAmount());
    }
    
    @Override
    public void destroy() {
        // The parent is destroyed first, then the loader if one was ever created.
        super.destroy();
        if (fullVideoLoader != null) {
            fullVideoLoader.destroy();
        }
    }
}
