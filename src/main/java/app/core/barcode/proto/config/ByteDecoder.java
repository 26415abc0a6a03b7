/*
 * Empty ProtoTag implementation with no fields or methods of its own.
 */
package app.core.barcode.proto.config;

import app.parcel.codec.ProtoTag;

public final class ByteDecoder implements ProtoTag {
}
