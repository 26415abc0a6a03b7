package app.parcel.codec;

public final class ScanConfigImpl extends ProtoBuilderBase implements CommonLogEventSerializer {
    public ScanConfigImpl(SessionHolder sessionHolder) {
        super(ConfigHolder.getDefaultInstance());
    }
}
