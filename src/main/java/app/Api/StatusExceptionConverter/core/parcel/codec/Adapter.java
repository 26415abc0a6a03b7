/*
 * Builds a MessageBase around the default StringDecoder instance, and can be used wherever a
 * CommonLogEventSerializer is expected.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.FieldTypeMap;
import app.parcel.codec.MessageBase;

public final class Adapter extends MessageBase implements CommonLogEventSerializer {
    public Adapter(FieldTypeMap fieldTypeMap) {
        super(StringDecoder.getDefaultInstance());
    }
}
