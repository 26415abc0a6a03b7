/*
 * Builder for Adapter messages; the protobuf-lite Builder superclass is seeded with Adapter's
 * default instance.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;

public final class ServiceRequest extends GeneratedMessageLite.Builder implements CommonLogEventSerializer {
  public ServiceRequest(ActivityRouter o) {
    super(Adapter.getDefaultInstance());
  }
}
