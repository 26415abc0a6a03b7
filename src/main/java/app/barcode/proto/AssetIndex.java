/*
 * Wraps MessageBase around the Dimensions default instance, which is handed to the superclass on
 * construction.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class AssetIndex extends MessageBase implements CommonLogEventSerializer {
  public AssetIndex(ActivityRouter o) {
    super(Dimensions.getDefaultInstance());
  }
}
