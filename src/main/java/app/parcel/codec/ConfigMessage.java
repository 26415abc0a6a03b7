/*
 * Message type with a name string and an item list, whose shared default instance is created and
 * registered when the class loads. dynamicMethod answers runtime requests by numeric code.
 */
package app.parcel.codec;

public final class ConfigMessage 
  extends ProtoBase
  implements CommonLogEventSerializer
{
  public int bitField0_;
  public static final ConfigMessage DEFAULT_INSTANCE;
  /**
   * Fields start as an empty string and an empty list, so a fresh message never holds null for
   * them.
   */
  public ConfigMessage() {
    this.name_ = "";
    this.items_ = emptyProtoList();
  }
  
  public ProtoList items_;
  public String name_;
  
  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  static {
    DEFAULT_INSTANCE = new ConfigMessage();
    ProtoBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }
  
  @Override
  public final Object dynamicMethod(int method, Object object1, Object object2)
  {
     // Method codes start at 1.
     switch (method - 1) {
         case 0:
             return (byte) 1;
         // Code 2 breaks out and returns null, as do codes outside 1 to 6.
         case 1: break;
         case 2:
             return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
         case 3:
             return new ConfigMessage();
         case 4:
             return new ConfigMessageBuilder(null);
         case 5:
             return DEFAULT_INSTANCE;
     }
     return null;
  }
}
