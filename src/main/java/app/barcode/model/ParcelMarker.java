package app.barcode.model;

/**
 * Empty class. It declares no fields or methods.
 */
public final class ParcelMarker {
}
