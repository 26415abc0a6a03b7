package app.cache.model;

import android.content.Context;

/**
 * What the account kept for its next automatic sign-in (the app's "account_submit" preferences); a cleared account
 * forgets it.
 */
public final class Submitter {

    private Submitter() {
    }

    public static void reset(Context context) {
        context.getSharedPreferences("account_submit", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
