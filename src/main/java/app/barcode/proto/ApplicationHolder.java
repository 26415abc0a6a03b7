package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ApplicationHolder extends MessageBase implements CommonLogEventSerializer {
  public ApplicationHolder(ActivityRouter o) {
    super(NodeVisitor.getDefaultInstance());
  }
}
