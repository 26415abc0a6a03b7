package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network connection as the SDK reports it. */
public final class NetworkState {

    public static final class ClientIdentity {

        private static NetworkInfo active(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                return cm == null ? null : cm.getActiveNetworkInfo();
            } catch (Exception e) {
                return null;
            }
        }

        public static boolean isConnected(Context context) {
            NetworkInfo info = active(context);
            return info != null && info.isConnected();
        }

        /** ConnectivityManager's type of the active network (TYPE_WIFI, TYPE_MOBILE, …), -1 when there is none. */
        public static int getNetworkType(Context context) {
            NetworkInfo info = active(context);
            return info != null && info.isConnected() ? info.getType() : -1;
        }

        /** The connection as one byte: 0 none, 1 Wi-Fi, 2 mobile, 3 other. */
        public static byte getPlatformId(Context context) {
            int type = getNetworkType(context);
            if (type == -1) return 0;
            if (type == ConnectivityManager.TYPE_WIFI) return 1;
            if (type == ConnectivityManager.TYPE_MOBILE) return 2;
            return 3;
        }
    }
}
