/*
 * Serves configuration from AppSdk's string store, parsing numeric values from the stored text.
 * The name, tag and label are fixed, and the version is 0.
 */
package app.settings2;

import app.core.AppSdk;

public class DefaultConfigReader implements ConfigReader {
    @Override
    public String getName() {
        return "DEFAULT";
    }

    @Override
    public String getTag() {
        return "DEFAULT";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getLabel() {
        return "DEFAULT";
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Integer.parseInt throws NumberFormatException if the stored text is not a decimal int,
        // such as "1.5" or "". The default passes as its string form so an absent key parses back
        // to it.
        return Integer.parseInt(AppSdk.getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // The same parse rule applies with Long.parseLong, so "20" gives 20L and non-numeric text
        // throws.
        return Long.parseLong(AppSdk.getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public String getString(String key, String defaultValue) {
        return AppSdk.getString(key, defaultValue);
    }
}
