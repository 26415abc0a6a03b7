package app.parcel.codec;

public final class ActivityRouter extends MessageBase implements CommonLogEventSerializer {
    public ActivityRouter(ResultBuilder resultBuilder) {
        super(AgreementCallback.getDefaultInstance());
    }
}
