/*
 * Defines a message in the protobuf-lite pattern with an int format code and three strings: value,
 * version and tags. A default instance is registered at class load, and both static accessors
 * return it. The message info built in dynamicMethod references ConfigStore, whose validity check
 * follows the same rule getFormat uses: FormatCodes.forNumber must give a nonzero result.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

public final class BarcodeInfo extends ProtoBase implements CommonLogEventSerializer {
  public static final BarcodeInfo DEFAULT_INSTANCE;

  public int bitField0;

  public int format;

  public String value;

  public String version;

  public String tags;

  static {
    BarcodeInfo barcodeInfo = new BarcodeInfo();
    DEFAULT_INSTANCE = barcodeInfo;
    ProtoBase.registerDefaultInstance(BarcodeInfo.class, barcodeInfo);
  }

  public BarcodeInfo() {
    // New instances start with empty strings instead of null.
    this.value = "";
    this.version = "";
    this.tags = "";
  }

  public static BarcodeInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static BarcodeInfo getInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getValue() {
    return this.value;
  }
  
  public final String getTags() {
    return this.tags;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // No initialization byte is stored here, so case 0 always answers 1. Cases 1, 6 and unlisted
    // values return null and change nothing.
    int v1 = i - 1;
    Object o = null;
    if(v1 != 0) {
      if(v1 != 2) {
        if(v1 != 3) {
          if(v1 != 4) {
            if(v1 == 5) {
              o = DEFAULT_INSTANCE;
            }
          }
          else {
            o = new DefaultModelImpl(null);
          }
        }
        else {
          o = new BarcodeInfo();
        }
      }
      else {
        Object[] objArr0 = new Object[]{"", "", ConfigStore.INSTANCE, "", "", ""};
        o = ProtoBase.newMessageInfo(BarcodeInfo.DEFAULT_INSTANCE, "", objArr0);
      }
    }
    else {
      o = (byte)1;
    }
    return o;
  }

  public final String getVersion() {
    return this.version;
  }

  public final int getFormat() {
    // The raw number is mapped through FormatCodes. Whenever forNumber yields 0, the getter
    // reports 1 instead; for example, a stored 0 that maps to 0 comes back as 1.
    int n = FormatCodes.forNumber(this.format);
    if(n == 0) {
      n = 1;
    }
    return n;
  }
}
