/*
 * Wraps MessageBase around OptionMessage's default instance, which the superclass receives at
 * construction.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class OptionBuilder extends MessageBase implements CommonLogEventSerializer {
  public OptionBuilder(ActivityRouter o) {
    super(OptionMessage.getDefaultInstance());
  }
}
