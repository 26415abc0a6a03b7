// Stand-in for the "wp" SDK's config (sdk.wp, not served): whether the splash must ask for runtime permissions.
// Nothing configures it here, so it does not.
package sdk.wp.main;

public final class SdkConfig {
    private SdkConfig() {
    }

    public static boolean isPermissionRequired() {
        return false;
    }
}
