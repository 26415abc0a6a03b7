/*
 * Marker type that implements ProtoTag and has no fields or methods of its own.
 */
package app.barcode.proto;

import app.parcel.codec.ProtoTag;

public final class EmptyMarker implements ProtoTag {}
