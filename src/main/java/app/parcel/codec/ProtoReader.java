package app.parcel.codec;

/**
 * The type MutableMessage and ProtoFieldDescriptor give and take; nothing in the tree calls a
 * member of it.
 */
public interface ProtoReader {
}
