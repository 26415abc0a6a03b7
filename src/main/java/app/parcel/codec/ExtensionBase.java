package app.parcel.codec;

/** Base of the extension copy ExtensionInfo; it uses no member of it. */
public abstract class ExtensionBase {
}
