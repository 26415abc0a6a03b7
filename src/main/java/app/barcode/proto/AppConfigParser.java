package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

// Builder of AppConfig.
public final class AppConfigParser extends MessageBase implements CommonLogEventSerializer {
    public AppConfigParser(ActivityRouter activityRouter) {
        super(AppConfig.getDefaultInstance());
    }
}
