/*
 * Server-side stub for the callbacks interface. dispatchTransaction decodes each incoming call by
 * its code and hands the unpacked arguments to onPostInitComplete, zzb or zzc, which subclasses
 * must implement.
 */
package app.core.platform.services.signin.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.zzk;

import app.collect.binder.AssetNames;
import app.collect.binder.BinderStub;

public abstract class OptionBuilder extends BinderStub implements IGmsCallbacks {

    public OptionBuilder() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int what, Parcel data$, Parcel result$, int flags) throws RemoteException {
        switch (what) {
            case 1:
                // Arguments are read in wire order: an int, then a binder, then the Bundle.
                // Reordering these reads would misparse the whole parcel.
                onPostInitComplete(data$.readInt(), data$.readStrongBinder(),
                        AssetNames.readParcelable(data$, Bundle.CREATOR));
                break;
            case 2:
                zzb(data$.readInt(),
                        AssetNames.readParcelable(data$, Bundle.CREATOR));
                break;
            case 3:
                zzc(data$.readInt(), data$.readStrongBinder(),
                        AssetNames.readParcelable(data$, zzk.CREATOR));
                break;
            default:
                // Returning false reports that this code is not handled here.
                return false;
        }
        // The no-exception marker is written only after a handled call returns, so the caller's
        // readException sees success.
        result$.writeNoException();
        return true;
    }
}
