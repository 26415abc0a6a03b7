/*
 * Builder for EndpointConfig, seeded with its shared default instance. EndpointConfig's
 * dynamicMethod creates it with a null marker, which is never read.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarcodeData extends GeneratedMessageLite.Builder implements CommonLogEventSerializer {

    public BarcodeData(DefaultConstructorMarker marker) {
        super(EndpointConfig.getDefaultInstance());
    }

}
