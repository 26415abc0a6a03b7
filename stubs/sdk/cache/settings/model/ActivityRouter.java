// Stand-in for the analytics SDK's settings model (not served): the project name and version code of the app.
package sdk.cache.settings.model;

public interface ActivityRouter {
    String providers();

    int getVersionCode();
}
