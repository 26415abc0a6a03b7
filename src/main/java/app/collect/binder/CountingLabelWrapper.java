package app.collect.binder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Pending intents for the resolution screens. */
public final class CountingLabelWrapper {

    /** Flags every pending intent here carries: nobody can fill in its intent. */
    public static final int DEFAULT_FLAGS = PendingIntent.FLAG_IMMUTABLE;

    private CountingLabelWrapper() {
    }

    /** A pending intent that starts intent's activity. */
    public static PendingIntent getPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
