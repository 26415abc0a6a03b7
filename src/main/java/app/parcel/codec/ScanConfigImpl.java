/*
 * Message wrapper built around the ConfigHolder default instance.
 */
package app.parcel.codec;

public final class ScanConfigImpl extends MessageBase implements CommonLogEventSerializer {
    public ScanConfigImpl(FieldTypeMap sessionHolder) {
        super(ConfigHolder.getDefaultInstance());
    }
}
