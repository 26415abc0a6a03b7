/*
 * Wraps MessageBase around EntryMessage's default instance, which the superclass receives at
 * construction.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class EntryMessageBuilder extends MessageBase implements CommonLogEventSerializer {
  public EntryMessageBuilder(ActivityRouter o) {
    super(EntryMessage.getDefaultInstance());
  }
}
