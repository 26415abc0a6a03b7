package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.fullvideo.adapter.FullScreenAdManager;

/** An ad that fails to load ends in the adapter's failure path: loading stops, the failure is reported. */
@RunWith(RobolectricTestRunner.class)
public class AdFailureTest {

    @After
    public void loadsWork() {
        GMMediationAdSdk.failLoads = false;
    }

    @Test
    public void failedLoadIsReportedAndNothingShows() {
        Activity activity = AdTestSupport.start(Collections.emptyMap());
        GMMediationAdSdk.failLoads = true;
        List<String> events = new ArrayList<>();
        FullScreenAdManager loader = (FullScreenAdManager) AdLoadHelper.INSTANCE.createLoader(false, activity,
                "full", "f-1", 6, null, true, false, AdTestSupport.recorder(events), 0);

        loader.load();
        AdTestSupport.idle();

        assertEquals(Collections.singletonList("fail"), events);
        assertFalse(loader.isLoaded());
        assertNull(AdTestSupport.shownAd(activity));
    }
}
