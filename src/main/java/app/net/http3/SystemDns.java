/*
 * Resolves hosts with OkHttp's system DNS. Any failure becomes an UnknownHostException, the one
 * checked exception the Dns interface declares.
 */
package app.net.http3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.tracker.support.util.StringDecoder;
import okhttp3.Dns;

public class SystemDns implements Dns {
    static {
        StringDecoder.decode("");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception e) {
            // The original message is kept, but its cause is not attached.
            throw new UnknownHostException(e.getMessage());
        }
    }
}
