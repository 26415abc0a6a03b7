package app.barcode.proto;

import app.barcode.proto.parcel.runtime.codec.CommonLogEventSerializer;
import app.barcode.proto.parcel.runtime.codec.MessageBase;

public final class AppConfigBuilder extends MessageBase<AgreementProvider, AppConfigBuilder>
        implements CommonLogEventSerializer {
    public AppConfigBuilder(ActivityRouter activityRouter) {
        super(AgreementProvider.getDefaultInstance());
    }
}
