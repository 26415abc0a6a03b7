package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldeza.stepcount.mine.api.VipOrder;
import com.weldeza.stepcount.mine.vip.IapH5ViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.net.http2.JsonRequest;
import server.ReplacementServer;
import server.VipEndpoint;

/** A refund asked through the H5 page's view model: the call stops at the hidden VIP host, so no refund is recorded. */
@RunWith(RobolectricTestRunner.class)
public class VipRefundTest {

    @Test
    public void refundStopsBeforeTheServerAndLeavesNoState() throws Exception {
        VipTestSupport.start();
        ReplacementServer server = ReplacementServer.start();
        try {
            AtomicInteger calls = new AtomicInteger();
            JsonRequest.setParamsProvider(() -> {
                calls.incrementAndGet();
                return new JSONObject();
            });
            IapH5ViewModel model = new IapH5ViewModel();
            VipOrder order = new VipOrder("member-1", "o1", 1, 1L, 1L, 2L, "One month", "43", "9.9");

            model.refundOrder(order, "Name", "100", "Program", 1, "none");
            VipTestSupport.await(() -> calls.get() == 1);

            assertEquals(1, calls.get());
            assertNull(model.getRefundState().getValue());
            assertTrue(VipEndpoint.refunds().isEmpty());
        } finally {
            server.stop();
            VipEndpoint.clear();
        }
    }
}
