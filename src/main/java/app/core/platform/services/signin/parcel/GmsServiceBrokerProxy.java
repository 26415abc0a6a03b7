/*
 * Client-side binder proxy for the service broker. getService packs a callback binder and an
 * optional request into a parcel, sends it as transaction 46, and rethrows any exception the
 * remote side reports in the reply.
 */
package app.core.platform.services.signin.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

public final class GmsServiceBrokerProxy implements IGmsServiceBroker {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void getService(IGmsCallbacks callback, @Nullable GetServiceRequest request) throws RemoteException {
        Parcel request$ = Parcel.obtain();
        Parcel result$ = Parcel.obtain();
        try {
            request$.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callback is sent as a null binder instead of failing here.
            request$.writeStrongBinder((callback != null) ? callback.asBinder() : null);
            // The 1 or 0 marker tells the receiver whether a request object follows it.
            if (request != null) {
                request$.writeInt(1);
                request.writeToParcel(request$, 0);
            } else {
                request$.writeInt(0);
            }
            binder.transact(46, request$, result$, 0);
            // Turns an exception written by the remote side into a thrown exception here.
            result$.readException();
        } finally {
            result$.recycle();
            request$.recycle();
        }
    }
}
