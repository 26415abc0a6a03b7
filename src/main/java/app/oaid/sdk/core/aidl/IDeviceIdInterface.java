/*
 * Binder client for a remote device-id service. asInterface wraps an IBinder and returns a
 * same-process implementation when queryLocalInterface finds one under the service descriptor;
 * otherwise it returns a Proxy. Each Proxy call writes the interface token into a fresh request
 * Parcel and sends a numbered transaction. It then rethrows any remote exception through
 * readException before reading the typed reply.
 */
package app.oaid.sdk.core.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdInterface extends IInterface {

    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;


    public static abstract class Stub extends Binder implements IDeviceIdInterface {
        /**
         * A null binder gives a null result, so callers must check before calling getOaid or
         * isSupported.
         */
        public static IDeviceIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // A local object found under the descriptor is used directly only if it implements
            // this interface; every other case goes through a Proxy over the raw binder.
            return iInterface != null && iInterface instanceof IDeviceIdInterface
                ? (IDeviceIdInterface) iInterface
                : new Proxy(obj);
        }

        public static class Proxy implements IDeviceIdInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The token written first must match the descriptor the service side checks,
                    // or the service rejects the transaction.
                    _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Flags 0 make this a blocking two-way call, so the reply parcel is filled by
                    // the time transact returns.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // The service sends the boolean as an int, and any nonzero value reads as
                    // true.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
