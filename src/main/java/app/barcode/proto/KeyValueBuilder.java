package app.barcode.proto;

import app.barcode.proto.parcel.runtime.codec.CommonLogEventSerializer;
import app.barcode.proto.parcel.runtime.codec.MessageBase;

public final class KeyValueBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public KeyValueBuilder(ActivityRouter activityRouter) {
        super(KeyValue.getInstance());
    }
}
