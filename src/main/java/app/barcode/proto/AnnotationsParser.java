package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

// Builder of Annotations.
public final class AnnotationsParser extends MessageBase implements CommonLogEventSerializer {
    public AnnotationsParser(ActivityRouter activityRouter) {
        super(Annotations.getInstance());
    }
}
