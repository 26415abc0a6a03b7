package app.prefs.store;

/**
 * Holds the supplier of the extra payload that goes with each config request (the running
 * experiments, as JSON).
 */
public final class ConfigManager {
    private static volatile StringSupplier supplier;

    public interface StringSupplier {
        String get();
    }

    public static void registerPayloadSupplier(StringSupplier payloadSupplier) {
        supplier = payloadSupplier;
    }

    /** The supplier's payload, or null when there is none. */
    public static String getPayload() {
        StringSupplier current = supplier;
        return current == null ? null : current.get();
    }
}
