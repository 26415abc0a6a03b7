/*
 * Message wrapper seeded with the default instance of BarcodeScannerOptions.
 */
package app.parcel.codec;

public final class ScanOptionsA extends MessageBase implements CommonLogEventSerializer {

    public ScanOptionsA(FieldTypeMap marker) {
        super(BarcodeScannerOptions.getDefaultInstance());
    }
}
