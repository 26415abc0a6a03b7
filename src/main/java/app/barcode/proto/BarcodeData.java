package app.barcode.proto;

import app.vision.proto.parcel.codec.runtime.CommonLogEventSerializer;
import app.vision.proto.parcel.codec.runtime.MessageBase;

public final class BarcodeData extends MessageBase implements CommonLogEventSerializer {

    public BarcodeData(ConstructorMarker marker) {
        super(EndpointConfig.getDefaultInstance());
    }

}
