package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

// Builder of Endpoint.
public final class EndpointBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public EndpointBuilder(ActivityRouter activityRouter) {
        super(Endpoint.getDefaultInstance());
    }
}
