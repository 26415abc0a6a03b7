package app.battery.bridge;

import android.app.Application;

import app.settings2.ConfigReader;
import app.settings2.FeatureInitializer;

/** Starts the device-info features: the app's config reader becomes the one the cache settings (CacheConfigs) read. */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void start(Application application, Class<? extends ConfigReader> configReaderClass) {
        if (configReaderClass != null) {
            try {
                ThreadHub.getInstance().setConfigReader(configReaderClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                MonitorLog.log(e);
            }
        }
        FeatureInitializer.started = true;
    }
}
