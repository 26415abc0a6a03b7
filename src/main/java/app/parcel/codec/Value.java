package app.parcel.codec;

/**
 * The value a ValueHolder gives; nothing in the tree calls a member of it.
 */
public interface Value {
}
