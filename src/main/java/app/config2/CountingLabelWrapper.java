/*
 * Static helpers for a download content provider: they build its authority and content URI from
 * the app's package name, and sort integer status codes into success, error, pending, running,
 * waiting and completed groups. The status checks are pure range or equality tests that hold no
 * state, so they can be called from any thread.
 */
package app.config2;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import app.tracker.support.util.StringDecoder;

public final class CountingLabelWrapper implements BaseColumns {
    // Decodes the class's encoded strings when it is loaded.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Joins a decoded prefix, the authority and a decoded suffix, then parses the result; row URIs
     * elsewhere are made by appending an id to it.
     */
    public static Uri contentUri(Context context) {
        return Uri.parse(StringDecoder.decode("") + getAuthority(context) + StringDecoder.decode(""));
    }


    /**
     * Depends on the package name, so the authority differs between apps that use this class.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + StringDecoder.decode("") + StringDecoder.decode("");
    }

    /**
     * Half-open range: 200 and 299 pass, 300 does not.
     */
    public static boolean isSuccess(int status) {
        return status >= 200 && status < 300;
    }

    /**
     * Covers both 4xx and 5xx codes, so 400 through 599 count as errors.
     */
    public static boolean isError(int status) {
        return status >= 400 && status < 600;
    }

    /**
     * True for the pending, running and three waiting codes; 193 and any other 1xx code return
     * false.
     */
    public static boolean isSpecialError(int status) {
        return status == 190 || status == 192 || status == 195 || status == 194 || status == 196;
    }

    public static boolean isStatusPending(int status) {
        return status == 190;
    }

    public static boolean isStatusRunning(int status) {
        return status == 192;
    }

    public static boolean isStatusComplete(int status) {
        return isCompleted(status);
    }

    /** Waiting to retry (194), for a network (195) or for Wi-Fi (196). */
    public static boolean isWaiting(int status) {
        return status == 194 || status == 195 || status == 196;
    }

    /**
     * Codes outside both ranges, such as 190 or 304, are not completed.
     */
    public static boolean isCompleted(int status) {
        return isSuccess(status) || isError(status);
    }
}
