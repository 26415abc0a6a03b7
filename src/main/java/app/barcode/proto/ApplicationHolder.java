/*
 * Builder for NodeVisitor messages; the protobuf-lite Builder superclass is seeded with
 * NodeVisitor's default instance.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;

public final class ApplicationHolder extends GeneratedMessageLite.Builder implements CommonLogEventSerializer {
  public ApplicationHolder(ActivityRouter o) {
    super(NodeVisitor.getDefaultInstance());
  }
}
