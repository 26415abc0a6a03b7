package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.weldeza.stepcount.mine.mine.MineVipViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.net.http2.JsonRequest;
import app.pay.AlipayHelper;
import app.store.db.cache.callback.LoginHelper;
import app.vip.sync.VipStatusSync;
import kotlin.Unit;

/** Paying: the pay stand-in answers cancelled unless a test says paid; VIP is set only by a confirmed rights check. */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {
    private static final String ORDER = "out_trade_no=o1&sign_type=RSA2";

    @After
    public void unpaid() {
        PayTask.answerPaid(false);
    }

    @Test
    public void payAnswersUnpaidAndVipStaysOff() throws Exception {
        VipTestSupport.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MineVipViewModel model = new MineVipViewModel();
        model.buy(activity, 1, "month");
        VipTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Payment failed, please try again", ShadowToast.getTextOfLatestToast());

        List<String> results = pay(activity);

        assertEquals(Collections.singletonList("cancelled"), results);
        assertFalse(LoginHelper.isVip());
    }

    @Test
    public void paidAnswerRunsThePaidPathAndTheRightsRecheck() throws Exception {
        VipTestSupport.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayTask.answerPaid(true);
        AtomicInteger rightsCalls = new AtomicInteger();
        JsonRequest.setParamsProvider(() -> {
            rightsCalls.incrementAndGet();
            return new JSONObject();
        });

        List<String> results = pay(activity);
        VipTestSupport.await(() -> rightsCalls.get() > 0);

        assertEquals(Arrays.asList("paid"), results);
        assertEquals(1, rightsCalls.get());
        assertFalse(LoginHelper.isVip());
    }

    /** Pays the order through AlipayHelper; a paid answer asks for the rights again, as the H5 page's result does. */
    private static List<String> pay(Activity activity) throws InterruptedException {
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        AlipayHelper.INSTANCE.pay(activity, ORDER, () -> {
            results.add("paid");
            VipStatusSync.INSTANCE.refresh(true);
            return Unit.INSTANCE;
        }, error -> {
            results.add("error " + error);
            return Unit.INSTANCE;
        }, () -> {
            results.add("cancelled");
            return Unit.INSTANCE;
        });
        VipTestSupport.await(() -> !results.isEmpty());
        return results;
    }
}
