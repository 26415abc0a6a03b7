/*
 * Marker interface with no members.
 */
package app.parcel.codec;

public interface ProtoTag {
}
