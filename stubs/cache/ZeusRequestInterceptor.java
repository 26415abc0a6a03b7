// Stand-in for the network SDK's request interceptor (org.zeus, not served): the default hosts of its Mode,
// which here are the app's own host settings. Called members only.
package cache;

import app.init.cloud.CloudSettings;

public final class ZeusRequestInterceptor {
    public static final class Mode {
        public static String getPrimaryHost() {
            return CloudSettings.INSTANCE.getAltEndpoint();
        }

        public static String getFallbackHost() {
            return CloudSettings.INSTANCE.getFallbackEndpoint();
        }
    }
}
