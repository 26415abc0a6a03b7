package app.battery.bridge;

import app.settings2.ConfigReader;
import app.settings2.DefaultConfigReader;

/** Holds the config reader that the cache settings (CacheConfigs) read their values from. */
public final class ThreadHub {
    private static final ThreadHub INSTANCE = new ThreadHub(new DefaultConfigReader());

    private volatile ConfigReader configReader;

    private ThreadHub(ConfigReader configReader) {
        this.configReader = configReader;
    }

    public static ThreadHub getInstance() {
        return INSTANCE;
    }

    public ConfigReader getConfigReader() {
        return configReader;
    }

    /** The app's own reader (FeatureInitializer, through ServiceLauncher) replaces the default one. */
    public void setConfigReader(ConfigReader configReader) {
        this.configReader = configReader;
    }
}
