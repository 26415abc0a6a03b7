/*
 * List of floats with a typed append and a mutable copy of given capacity.
 */
package app.parcel.codec;

public interface FloatList extends ProtoList {
    void addFloat(float value);

    FloatList mutableCopyWithCapacity(int capacity);
}
