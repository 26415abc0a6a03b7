package app.barcode.proto;

import app.vision.proto.parcel.codec.runtime.CommonLogEventSerializer;
import app.vision.proto.parcel.codec.runtime.MessageBase;

public final class DefaultModelImpl extends MessageBase implements CommonLogEventSerializer {

    public DefaultModelImpl(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(BarcodeInfo.getDefaultInstance());
    }

}
