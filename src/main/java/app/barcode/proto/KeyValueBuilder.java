/*
 * Builder for KeyValue that starts from KeyValue's default instance through
 * GeneratedMessageLite.Builder.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;

public final class KeyValueBuilder extends GeneratedMessageLite.Builder
        implements CommonLogEventSerializer {
    public KeyValueBuilder(ActivityRouter activityRouter) {
        super(KeyValue.getInstance());
    }
}
