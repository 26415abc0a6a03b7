package org.obvabex.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tables.DeviceChecker;
import server.NtpResponder;

/** The clock from an NTP responder on loopback, on a free port. */
@RunWith(RobolectricTestRunner.class)
public class SntpClientTest {
    private static final long HOUR = 3_600_000L;

    @Test
    public void theServersTimeComesBackFromItsAnswer() throws Exception {
        try (NtpResponder responder = new NtpResponder(0, HOUR)) {
            SntpClient client = new SntpClient();
            assertTrue(client.requestTime("127.0.0.1", responder.getPort(), 2000));
            assertEquals(System.currentTimeMillis() + HOUR, client.getClockOffset(), 1000);
        }
    }

    /** The time check asks the server of the settings: this machine, at the port that ntp.port names. */
    @Test
    public void aClockFiveMinutesOffIsATimeLag() throws Exception {
        try (NtpResponder hourOff = new NtpResponder(0, HOUR); NtpResponder minuteOff = new NtpResponder(0, 60_000L)) {
            System.setProperty("ntp.port", String.valueOf(hourOff.getPort()));
            assertTrue(DeviceChecker.hasTimeLag());
            System.setProperty("ntp.port", String.valueOf(minuteOff.getPort()));
            assertFalse(DeviceChecker.hasTimeLag());
        } finally {
            System.clearProperty("ntp.port");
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
