package app.parcel.codec;

/**
 * Type of DetectorOptions' model field; nothing in the tree sets or reads it.
 */
public final class ModelDescriptor {
}
