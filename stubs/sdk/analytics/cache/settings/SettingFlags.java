// Stand-in for the analytics SDK's remote flags (not served): no flag is set here.
package sdk.analytics.cache.settings;

public final class SettingFlags {
    private SettingFlags() {
    }

    public static boolean isSet(String name) {
        return false;
    }
}
