/*
 * Stands in for Samsung's device-id service, a system app on those phones that is not here: a bound Service whose
 * binder answers IDeviceIdService's call 1 (getDeviceId) with an id it makes once.
 */
package com.samsung.android.deviceidservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

public class DeviceIdService extends Service {
    public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    public static final String ID = UUID.randomUUID().toString();

    public static final Binder BINDER = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            reply.writeString(ID);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }
}
