package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.weldeza.stepcount.mine.mine.MineVipViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.mine.ui.dialog.ServiceRequest;
import app.net.http2.JsonRequest;
import app.vip.sync.VipStatusSync;

/**
 * The rules of the VIP checks: unconfirmed rights are asked again after 10, 30 and 60 s; the sync runs at most every
 * 8 h unless forced; a signed page is not accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class VipRulesTest {

    @Test
    public void unconfirmedRightsAreCheckedAgainAfter10Then30Then60Seconds() throws Exception {
        VipTestSupport.start();
        MineVipViewModel model = new MineVipViewModel();
        AtomicInteger checks = countRightsCalls();
        model.checkRights(false);
        for (long delay : new long[]{10_000, 30_000, 60_000}) {
            VipTestSupport.await(() -> nextTaskTime() > 0);
            assertEquals(delay, nextTaskTime() - SystemClock.uptimeMillis());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        }
        VipTestSupport.await(() -> checks.get() == 4);
        assertEquals(0, nextTaskTime());
    }

    @Test
    public void syncRunsAtMostEveryEightHoursUnlessForced() throws Exception {
        VipTestSupport.start();
        AtomicInteger calls = countRightsCalls();
        long now = System.currentTimeMillis();

        ServiceRequest.INSTANCE.setLong(now - 7 * 3_600_000L);
        VipStatusSync.INSTANCE.refresh(false);
        ServiceRequest.INSTANCE.setLong(now - 9 * 3_600_000L);
        VipStatusSync.INSTANCE.refresh(false);
        VipTestSupport.await(() -> calls.get() == 1);
        VipStatusSync.INSTANCE.refresh(true);
        VipTestSupport.await(() -> calls.get() == 2);

        assertEquals(2, calls.get());
    }

    @Test
    public void aSignedPageIsRefused() throws Exception {
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        java.security.KeyPair keys = generator.generateKeyPair();
        java.security.Signature signer = java.security.Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("hasMore=false&ts=1".getBytes("UTF-8"));
        java.util.TreeMap<String, String> fields = new java.util.TreeMap<>();
        fields.put("hasMore", "false");
        fields.put("ts", "1");

        String publicKey = java.util.Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String sign = java.util.Base64.getEncoder().encodeToString(signer.sign());

        // The check's key algorithm is a hidden string: it refuses every page by throwing, which ends the call.
        assertThrows(IllegalArgumentException.class, () -> app.net.http2.ParamUtils2.checkSign(fields, publicKey, sign));
    }

    /** Counts the VIP calls through JsonRequest's device-params hook. */
    private static AtomicInteger countRightsCalls() {
        AtomicInteger calls = new AtomicInteger();
        JsonRequest.setParamsProvider(() -> {
            calls.incrementAndGet();
            return new JSONObject();
        });
        return calls;
    }

    private static long nextTaskTime() {
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
    }
}
