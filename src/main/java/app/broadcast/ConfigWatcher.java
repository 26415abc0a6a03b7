package app.broadcast;

import app.cache.config.sync.CacheManager;
import app.cloud.config.CloudFacade;

/** When the remote config is ready, the OAID is polled again. */
public final class ConfigWatcher {
    private static volatile boolean watching;

    public static synchronized void init() {
        if (watching) {
            return;
        }
        watching = true;
        CacheManager.addListener(new CloudFacade.Listener() {
            @Override
            public void onReady() {
                OaidManager.sendOaidBroadcast();
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
