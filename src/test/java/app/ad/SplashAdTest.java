package app.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The splash ad loads into the splash's container, shows, and tells the splash when it is gone. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void splashAdShowsInItsContainerThenCloses() {
        Activity activity = AdTestSupport.start(Collections.emptyMap());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();

        AdLoadHelper.INSTANCE.createLoader(false, activity, "splash", "s-1", 1, container, true, false,
                AdTestSupport.recorder(events), 0).load();
        AdTestSupport.idle();
        assertEquals(1, container.getChildCount());
        ShadowLooper.idleMainLooper(GMSplashAd.SHOW_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(Arrays.asList("load", "show", "closed"), events);
        assertEquals(0, container.getChildCount());
    }
}
