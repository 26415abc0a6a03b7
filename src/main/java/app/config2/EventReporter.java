package app.config2;

import android.content.Context;
import android.util.Log;

/** Reports a download that left the scheduler: its final status, sizes and how long it took, to the log. */
public final class EventReporter {
    public static void report(Context context, long id, int status, String url, String fileName, String mimeType,
                              long totalBytes, long durationMillis, long currentBytes, String referer, String error) {
        Log.i(CacheKey.TAG, "download " + id + " status " + status + " " + url + " -> " + fileName + " (" + mimeType
                + ") " + currentBytes + "/" + totalBytes + " in " + durationMillis + " ms"
                + (referer == null ? "" : " from " + referer) + (error == null ? "" : ": " + error));
    }
}
