package app.sdk.core.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.cache4.PermissionUtils;

/** The Wi-Fi network the device is on, for the location snapshot. */
public final class ClientIdentity {
    private ClientIdentity() {
    }

    /** Whether the app may read the Wi-Fi state. */
    public static boolean isAllowed(Context context) {
        return PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The connected Wi-Fi network as "SSID,BSSID", or null. */
    public static String getId(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info == null ? null : info.getSSID() + "," + info.getBSSID();
    }
}
