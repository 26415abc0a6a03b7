/*
 * Interface that reports a message's syntax code, its MessageSet wire-format flag and its default
 * instance.
 */
package app.parcel.codec;

import com.google.protobuf.MessageLite;

public abstract interface MessageInfo {
  public abstract int getSyntax();
  
  public abstract boolean isMessageSetWireFormat();
  
  public abstract MessageLite getDefaultInstance();
}
