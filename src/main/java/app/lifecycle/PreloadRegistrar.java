package app.lifecycle;

/** Holder of the preload keys that the engine collects from its public String fields; the app declares none. */
public final class PreloadRegistrar {
    private PreloadRegistrar() {
    }
}
