package app.core.barcode.proto.config;

import app.core.api.common.data.codec.ProtoTag;

public final class ByteDecoder implements ProtoTag {
}
