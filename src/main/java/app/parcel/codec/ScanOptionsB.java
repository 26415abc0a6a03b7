package app.parcel.codec;

public final class ScanOptionsB extends MessageBase implements CommonLogEventSerializer {

    public ScanOptionsB(FieldTypeMap marker) {
        // Builds from the ScanOptions default instance.
        super(ScanOptions.getDefaultInstance());
    }
}
