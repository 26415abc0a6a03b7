/*
 * The proxy side of the remote interface. report writes one ItemList into a parcel and sends it as
 * a single transaction.
 */
package app.api.service.client.internal.parcel.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.signin.parcel.ItemList;

public final class AgreementProvider extends app.collect.binder.AgreementProvider implements IInterface {

    public AgreementProvider(IBinder iBinder) {
            // This descriptor is the same interface name that Adapter looks up and returns.
            super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
        }

    public final void report(ItemList barcodeResult) {
        Parcel parcel = obtainParcel();
        app.collect.binder.AssetNames.writeParcelable(parcel, barcodeResult);
        // Transaction code 1
        transact(1, parcel);
    }
}
