package app.barcode.proto;

import app.vision.proto.parcel.codec.runtime.CommonLogEventSerializer;
import app.vision.proto.parcel.codec.runtime.MessageBase;

public final class BarcodeData extends MessageBase implements CommonLogEventSerializer {

    public BarcodeData(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(EndpointConfig.getDefaultInstance());
    }

}
