package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network state. */
public final class NetworkState {
    private NetworkState() {
    }

    public static final class ClientIdentity {
        private ClientIdentity() {
        }

        public static boolean isConnected(Context context) {
            NetworkInfo info = activeNetwork(context);
            return info != null && info.isConnected();
        }

        /** The ConnectivityManager type of the active network, or -1 with none. */
        public static int getNetworkType(Context context) {
            NetworkInfo info = activeNetwork(context);
            return info == null ? -1 : info.getType();
        }

        private static NetworkInfo activeNetwork(Context context) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                return manager == null ? null : manager.getActiveNetworkInfo();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
