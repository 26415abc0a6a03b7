package app.parcel.codec;

/**
 * The schema a ProtoFieldDescriptor merges; nothing in the tree calls a member of it.
 */
public interface MessageSchema {
}
