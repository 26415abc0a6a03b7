// Stand-in for the analytics SDK's report settings (not served): where the event batches go. The SDK's own host
// is hidden; here it is the system property "analytics.report.url" (the replacement server's report endpoint).
package sdk.analytics.cache.settings;

public final class Setting {
    public static final String URL_PROPERTY = "analytics.report.url";

    public String getServerUrl() {
        return System.getProperty(URL_PROPERTY, "http://127.0.0.1/report");
    }
}
