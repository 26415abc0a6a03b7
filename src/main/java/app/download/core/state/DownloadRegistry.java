package app.download.core.state;

import app.download.ConfigStore;

/** Tells the config cache that a synced file changed on disk, so its next read loads it anew. */
public final class DownloadRegistry {

    public static void invalidate(String name) {
        ConfigStore.propertiesCache.remove(name);
        ConfigStore.missingFiles.remove(name);
    }
}
