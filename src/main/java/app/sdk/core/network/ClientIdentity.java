package app.sdk.core.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

import app.cache4.PackageInfoCache;
import app.cache4.PermissionUtils;

/** The Wi-Fi network the device is on, for the location snapshot; and the app's own signing identity. */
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

    /** A client of the account requests: a package, one of its signatures, and when it was last installed. */
    public static final class AppSdk {
        public final String name;
        public final byte[] bytes;
        public final long timestamp;

        public AppSdk(String name, byte[] bytes, long timestamp) {
            this.name = name;
            this.bytes = bytes;
            this.timestamp = timestamp;
        }
    }

    /** The app itself, once per signature it is signed with. */
    public static ArrayList<AppSdk> getClients() {
        ArrayList<AppSdk> clients = new ArrayList<>();
        Context context = app.core.AppSdk.getContext();
        PackageInfo info = context == null ? null
                : PackageInfoCache.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info != null && info.signatures != null) {
            for (Signature signature : info.signatures) {
                clients.add(new AppSdk(info.packageName, signature.toByteArray(), info.lastUpdateTime));
            }
        }
        return clients;
    }
}
