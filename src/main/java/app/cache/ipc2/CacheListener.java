/*
 * Defines a binder interface with a single remove callback taking two strings, plus the usual Stub
 * and Proxy pair for calls across processes. A caller turns an IBinder into a CacheListener with
 * Stub.asInterface. Proxy.remove writes both strings into a parcel and sends transaction code 1.
 * On the receiving side, Stub.onTransact checks the interface token, reads the strings back in the
 * same order and calls remove on the implementation.
 */
package app.cache.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.tracker.support.util.StringDecoder;

public interface CacheListener extends IInterface {
    void remove(String str, String str2) throws RemoteException;

    public static abstract class Stub extends Binder implements CacheListener {
        public static final String DESCRIPTOR = StringDecoder.decode("");

        public static CacheListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // When the binder lives in this process, queryLocalInterface returns the
            // implementation itself and calls skip parceling; any other result gets wrapped in a
            // Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof CacheListener)) ? new Proxy(iBinder) : (CacheListener) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only transaction handled here and matches the code Proxy.remove sends;
            // other codes go to Binder's default handling.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                remove(data.readString(), data.readString());
                // Marking success in the reply lets readException on the calling side return
                // normally.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements CacheListener {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void remove(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(""));
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels come from a shared pool, so they are returned in finally even
                    // when transact throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
