package app.auth.crypto;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtils {

    /** Puts the given locale into the resources; true if it changed them. */
    public static boolean updateLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        if (locale == null || locale.equals(config.locale)) {
            return false;
        }
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return true;
    }
}
