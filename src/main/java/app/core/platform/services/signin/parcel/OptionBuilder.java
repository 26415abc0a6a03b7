package app.core.platform.services.signin.parcel;

import android.os.Bundle;
import android.os.Parcel;

import app.collect.binder.BinderStub;
import app.collect.binder.ParcelUtils;

public abstract class OptionBuilder extends BinderStub implements CountingLabelWrapper {

    public OptionBuilder() {
        // This descriptor must match the interface token that callers write.
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int what, Parcel data$, Parcel result$, int flags) {
        // Each case reads its arguments in the exact order the sender wrote them.
        switch (what) {
            case 1:
                onPostInitComplete(data$.readInt(), data$.readStrongBinder(),
                        ParcelUtils.read(data$, Bundle.CREATOR));
                break;
            case 2:
                onPostInitResult(data$.readInt(),
                        ParcelUtils.read(data$, Bundle.CREATOR));
                break;
            case 3:
                onPostInitHandler(data$.readInt(), data$.readStrongBinder(),
                        ParcelUtils.read(data$, Header.CREATOR));
                break;
            default:
                // Unknown codes return false without writing a reply.
                return false;
        }
        // Reached only if the handler returned normally, so the caller's readException succeeds.
        result$.writeNoException();
        return true;
    }
}
