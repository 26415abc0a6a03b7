package app.barcode.model;

/**
 * A logged event, written by its descriptor under the fields errorCode. The descriptors in this build
 * only cast to it.
 */
public final class ScanErrorEvent {
}
