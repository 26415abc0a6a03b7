package app.parcel.codec;

/**
 * The extension schema ExtensionSchemas hands out; nothing in the tree calls a member of it.
 */
public abstract class ExtensionSchema {
}
