/*
 * Handler bound to the given Looper, so its messages are dispatched on that looper's thread.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import android.os.Handler;
import android.os.Looper;

public final class AgreementProvider extends Handler {

    public AgreementProvider(Looper looper) {
        super(looper);
    }
}
