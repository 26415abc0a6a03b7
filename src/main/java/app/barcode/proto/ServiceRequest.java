package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ServiceRequest extends MessageBase implements CommonLogEventSerializer {
  public ServiceRequest(ActivityRouter o) {
    super(Adapter.getDefaultInstance());
  }
}
