package app.barcode.proto;

import app.barcode.proto.parcel.runtime.codec.CommonLogEventSerializer;
import app.barcode.proto.parcel.runtime.codec.MessageBase;

public final class ResponseBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public ResponseBuilder(ActivityRouter activityRouter) {
        super(ResponseDefaults.getDefaultInstance());
    }
}
