package app.barcode.model;

/**
 * The detector mode that DetectCallable reads before it looks up a module's version; nothing in
 * the tree sets it, so it stays 0.
 */
public final class DetectorConfig {
    public static int mode;
}
