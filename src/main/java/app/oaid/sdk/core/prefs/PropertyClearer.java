/*
 * Removes the given JVM system property, ignoring any error, and returns an empty string.
 */
package app.oaid.sdk.core.prefs;

public final class PropertyClearer {

    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable ignore) {
            // Ignore
        }
        return "";
    }
}
