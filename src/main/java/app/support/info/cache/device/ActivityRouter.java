package app.support.info.cache.device;

import java.util.Locale;

import app.core.AppSdk;

// The locale the app's resources use.
final class ActivityRouter {
    static Locale getLocale() {
        return AppSdk.getContext().getResources().getConfiguration().getLocales().get(0);
    }
}
