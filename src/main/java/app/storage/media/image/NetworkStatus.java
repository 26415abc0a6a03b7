package app.storage.media.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tracker.support.util.StringDecoder;
import base.runtime.internal.ConfigHolder;
import base.runtime.internal.Preconditions;

public final class NetworkStatus {
    public static final Checker INSTANCE = new Checker(null);

    public static final class Checker {
        public Checker() {
        }

        public Checker(ConfigHolder configHolder) {
            this();
        }

        public final boolean isNetworkAvailable(Context context) {
            Preconditions.check(context, StringDecoder.decode(""));
            NetworkInfo networkInfo = getNetworkInfo(context);
            return networkInfo != null && networkInfo.isConnected();
        }

        public final NetworkInfo getNetworkInfo(Context context) {
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            if (systemService != null) {
                return ((ConnectivityManager) systemService).getActiveNetworkInfo();
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }
}
