package app.cache4;

import android.content.Context;
import android.os.Bundle;

import app.core.AppSdk;
import app.tables.DeviceChecker;

/** Runs the device checks once and sends their answers as an event. */
public final class DeviceChecks {
    public static volatile Boolean[] results;

    public static void init(Context context) {
        if (results == null) {
            new DeviceChecker(new Throwable()).checkDevice(context, r -> results = r);
        }
    }

    public static void sendStatus(Context context) {
        Boolean[] r = results;
        if (r == null) {
            return;
        }
        Bundle bundle = new Bundle();
        for (int i = 0; i < r.length; i++) {
            bundle.putBoolean("check_" + i, Boolean.TRUE.equals(r[i]));
        }
        AppSdk.sendEvent("device_status", 0, bundle);
    }
}
