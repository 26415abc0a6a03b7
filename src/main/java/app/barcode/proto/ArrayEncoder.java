/*
 * Wraps MessageBase around ConfigProto's default instance, taken from the core config package and
 * passed to the superclass on construction.
 */
package app.barcode.proto;

import app.core.barcode.proto.config.ConfigProto;
import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ArrayEncoder extends MessageBase implements CommonLogEventSerializer {
  public ArrayEncoder(ActivityRouter o) {
    super(ConfigProto.getDefaultInstance());
  }
}
