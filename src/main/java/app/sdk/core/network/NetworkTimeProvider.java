package app.sdk.core.network;

import org.obvabex.common.net.SntpClient;

/** Network time from an NTP server through SntpClient. */
public final class NetworkTimeProvider {
    public static int timeoutMs = 3000;

    /**
     * The server's time now in milliseconds since 1970, or 0 when the server does not answer. The server asked is
     * the settings (system properties) ntp.host and ntp.port, this machine's port 123 when unset.
     */
    public static long getNetworkTime() {
        SntpClient client = new SntpClient();
        return client.requestTime(System.getProperty("ntp.host", "127.0.0.1"), Integer.getInteger("ntp.port", 123),
                timeoutMs) ? client.getClockOffset() : 0L;
    }
}
