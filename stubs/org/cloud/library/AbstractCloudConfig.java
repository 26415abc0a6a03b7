// Stand-in for the cloud-config SDK's AbstractCloudConfig (org.cloud, not served): the settings the app hands to
// the config sync, as the app's subclass overrides them (host URLs, a flag and a list). Called members only. The
// app hands it to app.cache.config.sync.CacheManager, which runs the code's own sync (app.download).
package org.cloud.library;

import java.util.List;

public abstract class AbstractCloudConfig {
    public abstract String कादकेीनर();

    public abstract boolean लजला();

    public abstract String जरेसााव();

    public abstract String हलरल();

    public abstract String जीह();

    public abstract List<String> देदद्कने();

    // A host the app's subclass does not override: none.
    public String जका्ारजदा() {
        return null;
    }
}
