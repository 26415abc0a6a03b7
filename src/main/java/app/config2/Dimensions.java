/*
 * Wraps the context's system services so download code can read the clock, the active network and
 * the roaming state, cancel notifications and look up a media id.
 */
package app.config2;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.tracker.support.util.StringDecoder;

public class Dimensions {
    public Context context;
    public NotificationManager notificationManager;

    public Dimensions(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public NetworkInfo getNetworkInfo(int networkType) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        // A missing connectivity service yields null rather than an exception.
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public boolean isMobileRoaming() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Roaming counts only on an active mobile network; on Wi-Fi or with no network the
        // short-circuit returns false before the telephony check runs.
        boolean isMobileNetConnected = (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);

        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

        return isMobileNetConnected && tm.isNetworkRoaming();
    }

    public void cancel(long id) {
        // The cast keeps the low 32 bits, so an id of 4294967297 cancels notification 1.
        notificationManager.cancel((int) id);
    }

    public Long getMediaId() {
        // Delegates to MediaStoreManager with the stored context.
        return MediaStoreManager.getId(context);
    }
}
