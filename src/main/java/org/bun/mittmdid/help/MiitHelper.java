package org.bun.mittmdid.help;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import app.oaid.sdk.core.aidl.IDeviceIdInterface;
import app.sdk.common.service.oaid.IdentifierManager;
import app.util.log.diagnostics.aidl.IDeviceIdService;

/**
 * The device's OAID: from the platform's id provider, else from a phone maker's device-id service (ZUI's, then
 * Samsung's). getOAID never waits: it gives the OAID known so far ("" until one is read) and starts reading it.
 */
public final class MiitHelper {
    public static final String ZUI_PACKAGE = "com.zui.deviceidservice";
    public static final String ZUI_SERVICE = "com.zui.deviceidservice.DeviceidService";
    public static final String SAMSUNG_PACKAGE = "com.samsung.android.deviceidservice";
    public static final String SAMSUNG_SERVICE = "com.samsung.android.deviceidservice.DeviceIdService";

    private static volatile String oaid = "";
    private static volatile boolean reading;

    public static String getOAID() {
        if (TextUtils.isEmpty(oaid) && !reading) {
            Context context = currentApplication();
            if (context != null) {
                read(context);
            }
        }
        return oaid;
    }

    private static void read(Context context) {
        if (IdentifierManager.isSupported()) {
            String id = IdentifierManager.getOaid(context);
            if (!TextUtils.isEmpty(id)) {
                oaid = id;
                return;
            }
        }
        reading = bind(context, ZUI_PACKAGE, ZUI_SERVICE) || bind(context, SAMSUNG_PACKAGE, SAMSUNG_SERVICE);
    }

    private static boolean bind(final Context context, final String pkg, String cls) {
        Intent intent = new Intent().setClassName(pkg, cls);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    if (ZUI_PACKAGE.equals(pkg)) {
                        IDeviceIdInterface zui = IDeviceIdInterface.Stub.asInterface(service);
                        if (zui.isSupported()) {
                            keep(zui.getOaid());
                        }
                    } else {
                        keep(IDeviceIdService.Stub.asInterface(service).getDeviceId());
                    }
                } catch (Exception ignored) {
                } finally {
                    reading = false;
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                reading = false;
            }
        };
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return true;
            }
            context.unbindService(connection);
        } catch (Exception ignored) {
        }
        return false;
    }

    private static void keep(String id) {
        if (!TextUtils.isEmpty(id)) {
            oaid = id;
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
