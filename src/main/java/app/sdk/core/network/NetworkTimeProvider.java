package app.sdk.core.network;

import org.obvabex.common.net.SntpClient;

/** Network time from an NTP server through SntpClient. */
public final class NetworkTimeProvider {
    /** The NTP server asked. */
    public static String ntpHost = "pool.ntp.org";

    public static int timeoutMs = 3000;

    /** The server's time now in milliseconds since 1970, or 0 when the server does not answer. */
    public static long getNetworkTime() {
        SntpClient client = new SntpClient();
        return client.requestTime(ntpHost, timeoutMs) ? client.getClockOffset() : 0L;
    }
}
