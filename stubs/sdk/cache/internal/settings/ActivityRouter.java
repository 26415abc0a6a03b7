// Stand-in for the analytics SDK's key/value setting (not served).
package sdk.cache.internal.settings;

public interface ActivityRouter {
    String getKey();

    String getValue();
}
