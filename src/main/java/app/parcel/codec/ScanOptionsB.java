package app.parcel.codec;

public final class ScanOptionsB extends MessageBase implements CommonLogEventSerializer {

    public ScanOptionsB(FieldTypeMap marker) {
        // Builds from the ScanSettingsProto default instance.
        super(ScanSettingsProto.getDefaultInstance());
    }
}
