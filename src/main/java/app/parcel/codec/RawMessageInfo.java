/*
 * Wraps a default instance, an info string and its object table, and decodes a flags integer from
 * the first characters of the string when constructed. getSyntax and isMessageSetWireFormat read
 * bits 0 and 1 of those flags.
 */
package app.parcel.codec;

import com.google.protobuf.MessageLite;

public final class RawMessageInfo implements app.parcel.codec.MessageInfo
{
  public final Object[] objects;
  public final MessageLite defaultInstance;
  public final int flags;
  public final String info;
  
  public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects)
  {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    // The flags are stored in 13-bit groups at the start of info; a char below 0xD800 ends them.
    char ch = info.charAt(0);
    // The info string must be non-empty. Example: info starting with 0x0003 gives flags 3, so
    // syntax 1 and MessageSet format.
    if (ch < 55296) {
      this.flags = ch;
    } else {
      int value = ch & 0x1FFF;
      int shift = 13;
      int index = 1;
      for (;;)
      {
        int next = index + 1;
        ch = info.charAt(index);
        if (ch < 55296) {
          break;
        }
        value |= (ch & 0x1FFF) << shift;
        shift += 13;
        index = next;
      }
      // Example: chars 0xD801 then 0x0002 give value 1 and shift 13, so flags = 1 | 2<<13 = 16385.
      this.flags = (value | ch << shift);
    }
  }
  
  @Override
  public final MessageLite getDefaultInstance() {
    return this.defaultInstance;
  }
  
  @Override
  public final int getSyntax() {
    // Bit 0 set selects syntax code 1; otherwise the code is 2.
    if ((this.flags & 0x1) == 1) {
      return 1;
    }
    return 2;
  }
  
  @Override
  public final boolean isMessageSetWireFormat() {
    return (this.flags & 0x2) == 2;
  }
  
  public final Object[] getObjects() {
    return this.objects;
  }
  
  public final String getInfo() {
    return this.info;
  }
}
