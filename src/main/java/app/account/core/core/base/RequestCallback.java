/*
 * Callback that reports a result code and a message together with the Context they apply to.
 */
package app.account.core.core.base;

import android.content.Context;

public interface RequestCallback {

    void request(Context context, int resultCode, String message);
}
