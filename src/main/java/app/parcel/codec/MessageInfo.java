package app.parcel.codec;

public abstract interface MessageInfo {
  public abstract int getSyntax();
  
  public abstract boolean isMessageSetWireFormat();
  
  public abstract MessageLite getDefaultInstance();
}
