package org;

import com.android.org.conscrypt.SSLClientSessionCache;

import javax.net.ssl.SSLSession;

import network.cache.SslSessionCache;

//For the Conscrypt flavor we redirect the class to the session cache implementation
public class A24 implements SSLClientSessionCache {

  @Override public byte[] getSessionData(final String host, final int port) {
    return SslSessionCache.get(host, port);
  }

  @Override public void putSessionData(final SSLSession session, final byte[] sessionData) {
    SslSessionCache.save(session, sessionData);
  }
}
