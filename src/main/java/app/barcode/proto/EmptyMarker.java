package app.barcode.proto;

import app.barcode.proto.parcel.runtime.codec.ProtoTag;

public final class EmptyMarker implements ProtoTag {}
