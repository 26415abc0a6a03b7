/*
 * Turns a response body string into a typed result, noting whether it came from cache.
 */
package app.net.http.callback;

import org.n.account.net.NetException;

public interface ResultParser<T> {

     T parse(boolean cached, String body) throws NetException;
}
