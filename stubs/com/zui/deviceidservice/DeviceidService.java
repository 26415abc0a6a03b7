/*
 * Stands in for ZUI's (Lenovo's) device-id service, a system app on those phones that is not here: a bound
 * Service whose binder answers IDeviceIdInterface's calls (1 getOaid, 3 isSupported) with an OAID it makes once.
 */
package com.zui.deviceidservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

public class DeviceidService extends Service {
    public static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

    public static final String OAID = UUID.randomUUID().toString();

    public static final Binder BINDER = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1 && code != 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            if (code == 1) {
                reply.writeString(OAID);
            } else {
                reply.writeInt(1);
            }
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }
}
