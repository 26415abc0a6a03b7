package app.cache;

import android.app.Activity;
import android.app.AlertDialog;

import app.core.AppSdk;

// The settings tab's SDK entry: the app's version and channel.
public final class SdkInitializer {
    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setMessage(AppSdk.getVersionName() + "\n" + AppSdk.getChannelId2())
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
