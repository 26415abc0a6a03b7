/*
 * Reads a named property through PropertyClearer and, if that gives an empty value, reads it from
 * a file named by the key under the .SystemConfig directory.
 */
package app.oaid.sdk.core.prefs;

import app.oaid.sdk.core.util.StringUtil;

import java.io.File;

public final class ActivityRouter {

    public static String getSystemProperty(String key) {
        String value = "";
        try {
            // Any throwable leaves value empty, which selects the file fallback below.
            value = PropertyClearer.clearProperty(key);
        } catch (Throwable ignore) {
            // Ignore
        }
        return StringUtil.isEmpty(value) ?
            ConfigFileReader.read(".SystemConfig" + File.separator + key) : value;
    }

}
