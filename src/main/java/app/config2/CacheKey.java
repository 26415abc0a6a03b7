package app.config2;

import android.content.Context;
import android.util.Log;

/** Reports a download event of the download thread (a code with the download's type, URL and extras) to the log. */
public final class CacheKey {
    public static final String TAG = "Download";

    public static void sendEvent(Context context, int code, String mimeType, String url, String extras, String message) {
        Log.i(TAG, "event " + code + " " + mimeType + " " + url + " " + extras + " " + message);
    }
}
