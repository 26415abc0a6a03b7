package app.parcel.codec;

/**
 * The extension schema of the lite messages (ExtensionSchemas.LITE).
 */
public final class ExtensionSchemaLite extends ExtensionSchema {
}
