package app.availability.signature.common;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/** Intents that repair or update an app. */
public final class IntentFactory {

    private IntentFactory() {
    }

    public static Intent getSettingsIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    /** The store page of packageName, with referrer when given. */
    public static Intent getMarketIntent(String packageName, String referrer) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(referrer)) {
            uri.appendQueryParameter("referrer", referrer);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build())
                .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** The system's details screen of packageName. */
    public static Intent getAppDetailsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
    }
}
