package app.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdsResIds;
import app.nativead.view.ExpressAdView;

/** A feed (native) ad is drawn by the app's own ad view in the caller's container; its close mark takes it away. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {

    @Test
    public void feedAdIsDrawnInTheContainerAndClosed() {
        Activity activity = AdTestSupport.start(AdTestSupport.units("feed", AdTestSupport.unit(7, "n-1")));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();

        AdLoadHelper.INSTANCE.loadAd(activity, "feed", container, true, false, 0, AdTestSupport.recorder(events));
        AdTestSupport.idle();
        ExpressAdView view = (ExpressAdView) container.getChildAt(0);
        assertEquals("Ad", ((TextView) view.findViewById(AdsResIds.adTitleId)).getText().toString());
        view.titleView.performClick();
        view.findViewById(AdsResIds.adCloseId).performClick();

        assertEquals(Arrays.asList("load", "show", "click", "closed"), events);
        assertEquals(0, container.getChildCount());
    }
}
