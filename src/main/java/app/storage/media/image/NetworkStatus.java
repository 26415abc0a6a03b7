/*
 * Reports whether the device has a connected network through the single Checker in INSTANCE.
 * isNetworkAvailable gets the active NetworkInfo from the connectivity system service and is true
 * only when it is non-null and connected.
 */
package app.storage.media.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStatus {
    /**
     * The marker constructor only delegates to the no-arg one.
     */
    public static final Checker INSTANCE = new Checker(null);

    public static final class Checker {
        public Checker() {
        }

        public Checker(DefaultConstructorMarker configHolder) {
            this();
        }

        public final boolean isNetworkAvailable(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            NetworkInfo networkInfo = getNetworkInfo(context);
            return networkInfo != null && networkInfo.isConnected();
        }

        public final NetworkInfo getNetworkInfo(Context context) {
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            if (systemService != null) {
                return ((ConnectivityManager) systemService).getActiveNetworkInfo();
            }
            // A missing system service throws instead of returning null.
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }
}
