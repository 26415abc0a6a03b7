package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

// Builder of AdLoader (the name AdLoader's callers give it).
public final class StringDecoder extends MessageBase
        implements CommonLogEventSerializer {
    public StringDecoder(ActivityRouter activityRouter) {
        super(AdLoader.getDefaultInstance());
    }
}
