/*
 * Wraps one rewarded video ad request to the mediation SDK and holds it back until the SDK's
 * settings have loaded. load stores the unit id and orientation, then requests at once or
 * registers configCallback, whose configLoad reads those fields and calls loadRewardVideo. Each
 * request builds a new rewardAd on the stored activity, attaches custom data and the user id, and
 * reports to the stored loadCallback. destroy releases the ad, clears references and unregisters
 * the listener.
 */
package app.ad.mediation.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.tracker.support.util.StringDecoder;

public class RewardVideoLoader {
    static {
        StringDecoder.decode("");
    }

    /**
     * Read later by configLoad, which has no arguments of its own.
     */
    public String adUnitId;
    public int orientation;
    public Activity activity;
    public GMRewardAd rewardAd;
    public GMRewardedAdLoadCallback loadCallback;

    // Loads the ad once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadRewardVideo(adUnitId, orientation);
        }
    };

    public RewardVideoLoader(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    /**
     * Fields are assigned before branching so the deferred path sees the values from the latest
     * call.
     */
    public void load(String adUnitId, int orientation) {
        this.orientation = orientation;
        this.adUnitId = adUnitId;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            loadRewardVideo(adUnitId, orientation);
        }
    }

    /**
     * Unregistering keeps a late configLoad from requesting after activity and loadCallback are
     * null.
     */
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }

        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Each call replaces rewardAd, so getRewardAd returns the ad from the newest request.
     */
    public final void loadRewardVideo(String adUnitId, int orientation) {
        rewardAd = new GMRewardAd(activity, adUnitId);

        // HashMap keeps one value per key, so if any decoded keys are equal the later put wins and
        // fewer than seven entries reach setCustomData.
        Map<String, String> customKvs = new HashMap<>();
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // Playback starts silent: muted with volume 0.0, and video renders without a SurfaceView.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customKvs)
                .setUserID(MiitHelper.getOAID())
                .setUseSurfaceView(false)
                .setOrientation(orientation)
                .setBidNotify(true)
                .build();
        rewardAd.loadAd(adSlot, loadCallback);
    }
}
