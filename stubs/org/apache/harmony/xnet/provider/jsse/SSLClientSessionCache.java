package org.apache.harmony.xnet.provider.jsse;

import javax.net.ssl.SSLSession;

/**
 * Stand-in for the platform's Harmony JSSE session cache interface (Android before 4.4, not in the SDK jars):
 * the two calls org.A17 implements.
 */
public interface SSLClientSessionCache {
    byte[] getSessionData(String host, int port);

    void putSessionData(SSLSession session, byte[] sessionData);
}
