/*
 * Wraps one full-screen video ad request to the mediation SDK and holds it back until the SDK's
 * remote settings have loaded. load stores the unit id and orientation in fields, then either
 * requests at once or registers configCallback, whose configLoad reads those same fields and calls
 * loadFullVideo. Each request builds a new fullVideoAd on the stored activity and reports to the
 * stored loadCallback. destroy releases the ad, drops the activity and callback and unregisters
 * the listener, so it belongs last.
 */
package app.ad.mediation.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.tracker.support.util.StringDecoder;

public class FullVideoLoader {
    static {
        String TAG = StringDecoder.decode("") + FullVideoLoader.class.getSimpleName();
    }

    /**
     * Written by load so the deferred configLoad, which takes no arguments, knows what to request.
     */
    public String adUnitId;
    public int orientation;
    public Activity activity;
    public GMFullVideoAd fullVideoAd;
    public GMFullVideoAdLoadCallback loadCallback;

    // Loads the ad once the mediation config has arrived
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadFullVideo(adUnitId, orientation);
        }
    };

    public FullVideoLoader(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMFullVideoAd getFullVideoAd() {
        return fullVideoAd;
    }

    /**
     * Fields are set before the check because the deferred path reads them, not these arguments,
     * so it uses whatever they hold when configLoad fires.
     */
    public void load(String adUnitId, int orientation) {
        this.orientation = orientation;
        this.adUnitId = adUnitId;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        } else {
            loadFullVideo(adUnitId, orientation);
        }
    }

    /**
     * Unregistering here stops a pending configLoad from building an ad after the activity
     * reference has been cleared.
     */
    public void destroy() {
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }

        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Each call assigns a fresh GMFullVideoAd to fullVideoAd, so getFullVideoAd returns the object
     * from the latest request.
     */
    public final void loadFullVideo(String adUnitId, int orientation) {
        fullVideoAd = new GMFullVideoAd(activity, adUnitId);

        // One custom key/value pair is attached to the slot through setCustomData.
        Map<String, String> customKvs = new HashMap<>();
        customKvs.put(StringDecoder.decode(""), StringDecoder.decode(""));

        //创建全屏广告请求参数AdSlot
        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度adn的配置项
                .setUserID(MiitHelper.getOAID())
                .setOrientation(orientation)
                .setCustomData(customKvs)
                .setBidNotify(true)
                .build();

        // The result reaches the caller only through loadCallback.
        fullVideoAd.loadAd(adSlot, loadCallback);
    }
}
