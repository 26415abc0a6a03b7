package app.util.core.common.barcode.model;

/** A barcode found in a frame. */
public final class DetectedBarcode {

    private final String rawValue;

    public DetectedBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
