/*
 * Holds the lite extension schema, which is always built, and the full one, which is loaded by
 * class name only if the runtime provides it.
 */
package app.parcel.codec;

public final class ExtensionSchemas
{
  public static final app.parcel.codec.ExtensionSchema LITE = new ExtensionSchemaLite();
  public static final app.parcel.codec.ExtensionSchema FULL;
  
  // Loaded reflectively; stays null when the full protobuf runtime is not present.
  static {
    app.parcel.codec.ExtensionSchema full = null;
    try {
      full = (app.parcel.codec.ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull")
          .getDeclaredConstructor().newInstance();
    } catch (Exception e) {}
    FULL = full;
  }
  
  public static app.parcel.codec.ExtensionSchema getExtensionSchemaLite()
  {
    return LITE;
  }
  
  public static app.parcel.codec.ExtensionSchema getExtensionSchemaFull() {
    app.parcel.codec.ExtensionSchema full = FULL;
    // Callers that need the full schema get an IllegalStateException instead of null when it did
    // not load.
    if (full == null) {
      throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
    return full;
  }
}
