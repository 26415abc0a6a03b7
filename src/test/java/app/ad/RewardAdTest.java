package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A reward ad asked for through AdLoadHelper loads, shows, and hands the reward to the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {

    @Test
    public void rewardAdLoadsShowsAndRewards() {
        Activity activity = AdTestSupport.start(AdTestSupport.units("vip-reward", AdTestSupport.unit(4, "r-1")));
        List<String> events = new ArrayList<>();

        AdLoadHelper.INSTANCE.loadAd(activity, "vip-reward", null, true, false, 0, AdTestSupport.recorder(events));
        AdTestSupport.idle();
        View ad = AdTestSupport.shownAd(activity);
        assertNotNull(ad);
        ad.performClick();
        ad.findViewWithTag("ad-close").performClick();
        AdTestSupport.idle();

        assertEquals(Arrays.asList("load", "show", "click", "complete", "reward", "closed"), events);
        assertNull(AdTestSupport.shownAd(activity));
    }
}
