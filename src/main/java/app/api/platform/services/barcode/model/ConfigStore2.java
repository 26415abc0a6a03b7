package app.api.platform.services.barcode.model;

import androidx.annotation.Nullable;

/** Lazily creates a shared store and resolves values from it by key. */
public final class ConfigStore2 {
    @Nullable public static ConfigStoreImpl instance;

    public static synchronized BarcodeTelemetry get(String featureName) {
        return get(ConfigKey.get(featureName).get());
    }

    public static synchronized BarcodeTelemetry get(ConfigKey config) {
        // Both overloads are synchronized on the class, so concurrent first calls create only one
        // store.
        if (instance == null) {
            instance = new ConfigStoreImpl(null);
        }
        return (BarcodeTelemetry) instance.get(config);
    }
}
