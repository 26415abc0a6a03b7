package app.scan.options;

/** Marks the ScanOptionsBuilder constructor that ScanOptions calls for a new builder. */
public final class ScanOptionsSwitchMap {
}
