package org.obvabex.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sdk.core.network.NetworkTimeProvider;
import app.tables.DeviceChecker;
import server.NtpResponder;

/** The clock from an NTP responder on loopback (its port: the setting ntp.port, 123 by default). */
@RunWith(RobolectricTestRunner.class)
public class SntpClientTest {
    private static final long HOUR = 3_600_000L;

    /** Port 123 may be held for a moment by another build on this machine: wait for it. */
    private static NtpResponder responder(long offset) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new NtpResponder(offset);
            } catch (java.net.BindException e) {
                if (i == 200) throw e;
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void theServersTimeComesBackFromItsAnswer() throws Exception {
        try (NtpResponder ignored = responder(HOUR)) {
            SntpClient client = new SntpClient();
            assertTrue(client.requestTime("127.0.0.1", 2000));
            assertEquals(System.currentTimeMillis() + HOUR, client.getClockOffset(), 1000);
        }
    }

    @Test
    public void aClockFiveMinutesOffIsATimeLag() throws Exception {
        NetworkTimeProvider.ntpHost = "127.0.0.1";
        try (NtpResponder ignored = responder(HOUR)) {
            assertTrue(DeviceChecker.hasTimeLag());
        }
        try (NtpResponder ignored = responder(60_000L)) {
            assertFalse(DeviceChecker.hasTimeLag());
        }
    }

    @Test(expected = SntpClient.InvalidServerReplyException.class)
    public void aClientModeReplyIsRefused() throws Exception {
        SntpClient.checkReply((byte) 0, (byte) 3, 1, 1L);
    }

    @Test(expected = SntpClient.InvalidServerReplyException.class)
    public void anUnsynchronizedServerIsRefused() throws Exception {
        SntpClient.checkReply((byte) 3, (byte) 4, 1, 1L);
    }
}
