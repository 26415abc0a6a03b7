package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;

import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.impl.ads.manager.AgreementProvider;
import app.core.ad.fullvideo.adapter.Adapter;

/** Where the app's own switch says ads are off, no ad is asked for and the caller moves on at once. */
@RunWith(RobolectricTestRunner.class)
public class AdsOffTest {

    @Test
    public void withAdsOffNoAdIsAskedFor() {
        Activity activity = AdTestSupport.start(Collections.emptyMap());
        AdTestSupport.adsOn(false);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();

        AgreementProvider.INSTANCE.showAd(activity, AdTestSupport.recorder(events));
        Adapter splash = (Adapter) AdLoadHelper.INSTANCE.createLoader(false, activity, "splash", "s-1", 1, container,
                true, false, AdTestSupport.recorder(events), 0);
        splash.load();
        AdTestSupport.idle();

        assertEquals(Collections.singletonList("closed"), events);
        assertNull(splash.splashLoader);
        assertEquals(0, container.getChildCount());
    }
}
