/*
 * Defines a Binder interface with two calls, lookup and unbind, both keyed by name, written in the
 * AIDL stub and proxy style. ServiceStub is the receiving side: it registers itself under a
 * descriptor and sends incoming transactions to the abstract methods. ServiceProxy packs the same
 * calls into parcels for a remote binder. Both sides must agree on the transaction codes and on
 * the descriptor used as interface token, which the stub checks before reading arguments.
 */
package app.cache.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.tracker.support.util.StringDecoder;

public interface ServiceInterface extends IInterface {

    IBinder lookup(String name) throws RemoteException;

    void unbind(String name) throws RemoteException;

    abstract class ServiceStub extends Binder implements ServiceInterface {
        public ServiceStub() {
            // Registering under the descriptor lets asInterface in the same process get this
            // object back instead of a proxy.
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static ServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A local match means the same process, so calls skip parceling; any other binder
                // gets wrapped in a proxy.
                IInterface iin = obj.queryLocalInterface(StringDecoder.decode(""));
                if (iin != null && iin instanceof ServiceInterface) {
                    return (ServiceInterface) iin;
                } else {
                    return new ServiceProxy(obj);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("");
            switch (code) {
                // Answers the framework's descriptor query without checking a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1: { // unbind
                    // Throws a SecurityException when the caller's interface token does not match,
                    // before any argument is read.
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.unbind(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 2: { // lookup
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    IBinder _result = this.lookup(_arg0);
                    reply.writeNoException();
                    // A null result is written as a null binder, which the proxy reads back as
                    // null.
                    reply.writeStrongBinder(_result);
                    return true;
                }
                default: {
                    // Unknown codes fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class ServiceProxy implements ServiceInterface {
            public IBinder binder;

            public ServiceProxy(IBinder obj) {
                this.binder = obj;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final IBinder lookup(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(name);
                    // Code 2 must match the stub's lookup case; flags 0 makes this a blocking
                    // two-way call.
                    this.binder.transact(2, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply; after
                    // writeNoException it just moves on to the result.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // Both parcels come from a pool and go back to it even when the transaction
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void unbind(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(name);
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

}
