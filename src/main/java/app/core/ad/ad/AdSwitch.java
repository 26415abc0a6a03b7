package app.core.ad.ad;

import app.cloud.config.CloudFacade;

/** Ad switches of the cloud config, one per key: on unless the config sets the key to 0. */
public final class AdSwitch {
    public static final AdSwitch INSTANCE = new AdSwitch();

    public final boolean isEnabled(String key) {
        return CloudFacade.getInt(key, 1) != 0;
    }
}
