package org;

import javax.net.ssl.SSLSession;

import org.apache.harmony.xnet.provider.jsse.SSLClientSessionCache;

import network.cache.SslSessionCache;

/**
 * Forwards the Harmony session cache calls to the shared session cache.
 */
public class A17 implements SSLClientSessionCache {
  @Override public byte[] getSessionData(final String host, final int port) {
    return SslSessionCache.get(host, port);
  }

  @Override public void putSessionData(final SSLSession session, final byte[] sessionData) {
    SslSessionCache.save(session, sessionData);
  }
}
