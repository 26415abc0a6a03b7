package app.barcode.parcel;

/** The name BarcodeValue uses for ParcelWriter: the same safe-parcel field writes. */
public final class ParcelFieldWriter extends ParcelWriter {
    private ParcelFieldWriter() {
    }
}
