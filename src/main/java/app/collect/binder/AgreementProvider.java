/*
 * Client-side proxy for a remote binder: obtainParcel starts a request parcel with the interface
 * token, and transactAndRead or transact sends it, recycling the request parcel on every path.
 */
package app.collect.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AgreementProvider implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AgreementProvider(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so a returned reply
            // means success.
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is not handed back on failure, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    /** Sends parcel as transaction code; a failed call is rethrown as IllegalStateException. */
    public final void transact(int code, Parcel parcel) {
        try {
            // The caller gets no result from this call, so the reply is recycled at once.
            transactAndRead(code, parcel).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
