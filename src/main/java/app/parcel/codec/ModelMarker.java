package app.parcel.codec;

/** SettingsMessage's builder. */
public final class ModelMarker extends MessageBase {
    public ModelMarker(FieldTypeMap marker) {
        super(SettingsMessage.getDefaultInstance());
    }
}
