/*
 * Exposes a single shared Tracker, obtained once from Alex at class load with a decoded name, and
 * forwards event codes and bundles to it.
 */
package app.analytics;

import android.os.Bundle;

import org.alex.analytics.Alex;

import app.tracker.support.util.StringDecoder;
import tracking.sdk.core.event.log.api.Tracker;

public final class AnalyticsTracker2 {

    public static final AnalyticsTracker2 INSTANCE = new AnalyticsTracker2();
    public static final Tracker tracker = Alex.जरेसााव(
            StringDecoder.decode("")
    );

    public final void track(int code, Bundle data) {
        tracker.track(code, data);
    }
}
