/*
 * Wraps MessageBase around ContourInfo's default instance, which the superclass receives at each
 * construction.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class AbstractMultimap extends MessageBase implements CommonLogEventSerializer {
  public AbstractMultimap(ActivityRouter o) {
    super(ContourInfo.getDefaultInstance());
  }
}
