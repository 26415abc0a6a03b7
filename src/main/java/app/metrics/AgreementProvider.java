package app.metrics;

import android.os.Bundle;

import org.alex.analytics.Alex;

/**
 * Records the app's state changes (foreground, background, agreement, ...): each goes out as a state event on
 * the providers channel.
 */
public class AgreementProvider {
    public static final int STATE_EVENT = 67247477;

    public void record(Bundle state) {
        ActivityRouter.shared().sendToProviders(null, STATE_EVENT, state == null ? new Bundle() : new Bundle(state), 0,
                Alex.FlushBehavior.AUTO.ordinal(), System.currentTimeMillis(), false, false, null, null);
    }
}
