/*
 * MessageBase subclass seeded with BarcodeInfo's shared default instance. The marker argument is
 * never read.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class DefaultModelImpl extends MessageBase implements CommonLogEventSerializer {

    public DefaultModelImpl(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(BarcodeInfo.getDefaultInstance());
    }

}
