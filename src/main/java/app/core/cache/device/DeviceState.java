package app.core.cache.device;

/** The device profile, once DeviceProfile has prepared it. */
public final class DeviceState {
    public static volatile boolean ready;
    public static volatile String brand;
    public static volatile String model;
    public static volatile int sdk;

    public static boolean isReady() {
        return ready;
    }
}
