/*
 * Builder whose only constructor seeds MessageBase with ResponseDefaults' default instance.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ResponseBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public ResponseBuilder(ActivityRouter activityRouter) {
        super(ResponseDefaults.getDefaultInstance());
    }
}
