/*
 * Implements ProtoTag with no members, so an instance carries only its type.
 */
package app.parcel.codec;

public final class EmptyMarker implements ProtoTag {}
