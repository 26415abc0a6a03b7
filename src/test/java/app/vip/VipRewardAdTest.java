package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ad.AdTestSupport;
import app.mine.ui.dialog.ViewIds;
import app.obmevex.SignResultActivity;
import app.obmevex.VipActivity;

/** VipActivity's alternative to buying: the prompt's confirm shows a reward ad, whose reward opens the camera page. */
@RunWith(RobolectricTestRunner.class)
public class VipRewardAdTest {

    @Test
    public void rewardAdCallsBackAndOpensTheCameraPage() throws Exception {
        Application application = VipTestSupport.start();
        AdTestSupport.start(AdTestSupport.units("vip_reward", AdTestSupport.unit(4, "r-1")));
        new app.tracker.support.consent.state.AgreementProvider().init(application);
        app.ad.impl.ads.manager.AgreementProvider.INSTANCE.init(application);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();

        activity.findViewById(ViewIds.back).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.promptConfirm).performClick();
        AdTestSupport.idle();
        View ad = AdTestSupport.shownAd(activity);
        assertNotNull(ad);
        ad.findViewWithTag("ad-close").performClick();
        AdTestSupport.idle();

        assertEquals(SignResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity()); // opened once, not again on close
        assertTrue(activity.isFinishing());
    }
}
