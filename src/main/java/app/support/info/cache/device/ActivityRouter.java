package app.support.info.cache.device;

import java.util.Locale;

import android.content.res.Resources;

/** The locale the device's configuration is set to. */
final class ActivityRouter {
    static Locale getLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
