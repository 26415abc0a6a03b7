package app.helper;

import android.content.Intent;

import app.core.AppSdk;

// Starts a page from the application (no activity at hand).
public final class ApplicationHolder {
    public static void show(Intent intent) {
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSdk.getContext().startActivity(intent);
    }
}
