package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ad.fullvideo.adapter.BannerAdController;
import ad.fullvideo.adapter.FullScreenAdManager;
import ad.fullvideo.adapter.FullVideoAdapter;
import ad.fullvideo.adapter.InterstitialAdManager;
import ad.fullvideo.adapter.RewardAdAdapter;
import ad.fullvideo.adapter.RewardAdAdapter2;
import app.ads.AdPrivacyConfig;
import app.core.ad.fullvideo.adapter.Adapter;
import com.weldeza.stepcount.ads.adloader.AdFeedLoader;
import kotlin.Pair;

/** The rules the ad jobs rest on: ad types from the unit config, the frequency cap, retries after failed loads. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @After
    public void loadsWork() {
        GMMediationAdSdk.failLoads = false;
    }

    @Test
    public void unitConfigGivesPlacementAndTypeAndTheTypeItsLoader() {
        AdTestSupport.start(AdTestSupport.units("feed", AdTestSupport.unit(7, "n-1"), "bad", AdTestSupport.unit(0, "x")));

        assertEquals(new Pair<>("n-1", 7), AdLoadHelper.INSTANCE.parseConfig("feed"));
        assertNull(AdLoadHelper.INSTANCE.parseConfig("bad"));
        assertNull(AdLoadHelper.INSTANCE.parseConfig("unknown"));
        List<Class<?>> kinds = new ArrayList<>();
        for (int type = 1; type <= 8; type++) {
            RewardAdAdapter loader = AdLoadHelper.INSTANCE.createLoader(true, null, "u" + type, "p", type, null, true,
                    false, null, 0);
            kinds.add(loader == null ? null : loader.getClass());
        }
        assertEquals(Arrays.asList(Adapter.class, InterstitialAdManager.class, null, RewardAdAdapter2.class,
                BannerAdController.class, FullScreenAdManager.class, AdFeedLoader.class, FullVideoAdapter.class), kinds);
    }

    @Test
    public void shownAdCapsTheNextLoadForTheLimit() {
        Activity activity = AdTestSupport.start(Collections.emptyMap());
        RewardAdAdapter2 loader = (RewardAdAdapter2) AdLoadHelper.INSTANCE.createLoader(false, activity, "reward", "r-1",
                4, null, true, false, null, 0);
        loader.setLimit(60);

        loader.load();
        AdTestSupport.idle();
        AdTestSupport.shownAd(activity).findViewWithTag("ad-close").performClick();
        loader.load();

        assertTrue(loader.isCapped());
        assertNull(loader.rewardVideoLoader);
    }

    /** The app holds no phone-state permission, so the ad SDK is told it may not use the phone state. */
    @Test
    public void privacyConfigRefusesThePhoneStateWithoutThePermission() {
        assertFalse(new AdPrivacyConfig().isCanUsePhoneState());
    }

    @Test
    public void failedLoadIsAskedAgainRetryCountTimes() {
        Activity activity = AdTestSupport.start(Collections.emptyMap());
        GMMediationAdSdk.failLoads = true;
        List<String> events = new ArrayList<>();
        InterstitialAdManager loader = (InterstitialAdManager) AdLoadHelper.INSTANCE.createLoader(false, activity,
                "inter", "i-1", 2, null, true, false, AdTestSupport.recorder(events), 2);

        loader.load();
        AdTestSupport.idle();

        assertEquals(0, loader.retryCount);
        assertEquals(Collections.singletonList("fail"), events);
    }
}
