package app.core.internal.loaders.selectors;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.collect.binder.ParcelUtils;
import app.collect.binder.RemoteProxy;
import app.core.internal.loaders.dynamic.ObjectWrapper;

/**
 * Binder client for the interface named below. Each call writes arguments in a fixed order that
 * the remote side must read identically.
 */
public final class DynamiteLoaderProxy extends RemoteProxy implements IInterface {

    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor must match the one the remote side checks, or transactions are rejected.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Transaction code 3. Argument order is wrapper, string, int, wrapper.
     */
    public final ObjectWrapper createLoaderV2(ObjectWrapper objectWrapper, String string, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.write(parcel, objectWrapper);
        parcel.writeString(string);
        parcel.writeInt(i);
        ParcelUtils.write(parcel, objectWrapper2);
        Parcel transact = transact(3, parcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        transact.recycle();
        return asInterface;
    }

    /**
     * Same layout as createLoaderV2 but sent as transaction code 2.
     */
    public final ObjectWrapper createLoader(ObjectWrapper objectWrapper, String string, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.write(parcel, objectWrapper);
        parcel.writeString(string);
        parcel.writeInt(i);
        ParcelUtils.write(parcel, objectWrapper2);
        Parcel transact = transact(2, parcel);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
