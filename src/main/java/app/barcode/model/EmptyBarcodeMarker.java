/*
 * Empty final class with only a no-argument constructor; holds no state.
 */
package app.barcode.model;

public final class EmptyBarcodeMarker {

    public EmptyBarcodeMarker() {

    }
}
