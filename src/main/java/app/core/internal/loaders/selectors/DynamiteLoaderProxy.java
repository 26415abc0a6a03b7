/*
 * Client-side binder proxy whose two calls each marshal a wrapper, a string, an int and a second
 * wrapper in that order. They send these with their own transaction code through the inherited
 * parcel helpers, then turn the reply's strong binder back into an IObjectWrapper.
 */
package app.core.internal.loaders.selectors;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.collect.binder.AgreementProvider;
import app.collect.binder.AssetNames;

public final class DynamiteLoaderProxy extends AgreementProvider implements IInterface {

    public DynamiteLoaderProxy(IBinder iBinder) {
        // The binder and descriptor go to the base class, and the calls below reach the remote
        // object only through its obtainParcel and transactAndRead.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper createLoaderV2(IObjectWrapper objectWrapper, String string, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        AssetNames.writeInterface(parcel, objectWrapper);
        parcel.writeString(string);
        parcel.writeInt(i);
        AssetNames.writeInterface(parcel, objectWrapper2);
        // Transaction code 3; createLoader below writes identical arguments but sends code 2, so
        // the code alone decides which remote method runs.
        Parcel transact = transactAndRead(3, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper createLoader(IObjectWrapper objectWrapper, String string, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainParcel();
        AssetNames.writeInterface(parcel, objectWrapper);
        parcel.writeString(string);
        parcel.writeInt(i);
        AssetNames.writeInterface(parcel, objectWrapper2);
        Parcel transact = transactAndRead(2, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
