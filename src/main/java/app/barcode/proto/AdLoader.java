/*
 * Defines a message in the protobuf-lite pattern with two int fields, id and count, plus a bit
 * mask that records which were set. A default instance is created and registered with ProtoBase
 * when the class loads. getBuilder and dynamicMethod then derive builders, fresh instances,
 * message info or the default itself from that instance. The static setters write a field and its
 * presence bit together.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.ProtoBase;

public final class AdLoader extends ProtoBase implements CommonLogEventSerializer {
  public static final AdLoader DEFAULT_INSTANCE;
  public int bitField0;
  public int id;
  public int count;
  public byte memoizedIsInitialized;

  static {
    AdLoader instance = new AdLoader();
    DEFAULT_INSTANCE = instance;
    ProtoBase.registerDefaultInstance(AdLoader.class, instance);
  }

  public AdLoader() {
    // Starts at 2, a value distinct from the 0 or 1 that dynamicMethod later writes back.
    this.memoizedIsInitialized = 2;
  }

  public static StringDecoder getBuilder() {
    return (StringDecoder)AdLoader.DEFAULT_INSTANCE.createBuilder();
  }

  public static void setCount(AdLoader message, int v) {
    // Bit 2 marks count as set, and bit 1 marks id, so calling both setters leaves bitField0 at 3.
    message.bitField0 |= 2;
    message.count = v;
  }

  public static void setId(AdLoader message, int v) {
    message.bitField0 |= 1;
    message.id = v;
  }

  public static AdLoader getDefaultInstance() {
    return AdLoader.DEFAULT_INSTANCE;
  }

  public final int getId() {
    return this.id;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // Dispatch runs on i minus 1. Case 0 returns the stored byte, 2 returns message info, 3 a new
    // instance, 4 a new StringDecoder, and 5 the default. Any other value stores 1 if obj is
    // non-null or 0 if not, and returns null; for example, i of 7 gives 6.
    int v1 = i - 1;
    Object o = null;
    int v2 = 1;
    if(v1 != 0) {
      if(v1 != 2) {
        if(v1 != 3) {
          if(v1 != 4) {
            if(v1 == 5) {
              o = AdLoader.DEFAULT_INSTANCE;
            }
            else {
              if(obj == null) {
                v2 = 0;
              }
              this.memoizedIsInitialized = (byte)v2;
            }
          }
          else {
            o = new StringDecoder(null);
          }
        }
        else {
          o = new AdLoader();
        }
      }
      else {
        Object[] objArr0 = new Object[]{"", "", ""};
        o = ProtoBase.newMessageInfo(AdLoader.DEFAULT_INSTANCE, "", objArr0);
      }
    }
    else {
      o = this.memoizedIsInitialized;
    }
    return o;
  }

  public final int getCount() {
    return this.count;
  }
}
