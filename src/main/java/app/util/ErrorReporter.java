/*
 * Samples event reports. It returns early for a null router or an empty providers string, and
 * proceeds only when a random draw is within rate. It then sends a tracking call and a tracked
 * request carrying the version code.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

import app.tracker.support.util.StringDecoder;

import sdk.cache.settings.model.ActivityRouter;

public class ErrorReporter {
    /**
     * Seeded once with the current time and shared by every call.
     */
    public static Random r = new Random(System.currentTimeMillis());
    public static int rate;

    public static void reportEvent(Context context, ActivityRouter settings, String id) {
        if (settings == null) {
            return;
        }
        String project = settings.providers();
        if (TextUtils.isEmpty(project)) {
            return;
        }
        // nextInt(100) yields 0 to 99 and only draws above rate return early, so rate 10 passes 11
        // of 100 draws, rate 0 passes one, and 99 passes all.
        if (r.nextInt(100) > rate) {
            return;
        }
        app.analytics2.AnalyticsUtils.track(StringDecoder.decode(""), project);
        app.analytics2.AnalyticsUtils.track(context, id, String.valueOf(settings.getVersionCode()), project, new app.analytics2.AnalyticsListener() {
            @Override
            public void handler(String error) {
            }
        });
    }
}
