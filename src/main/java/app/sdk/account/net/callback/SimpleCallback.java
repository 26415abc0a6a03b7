package app.sdk.account.net.callback;

import app.net.http.callback.Callback2;

/**
 * The callback of an account request whose answer is the signed-in account.
 */
public interface SimpleCallback<T> extends Callback2<T> {
}
