package app.tables2;

import app.Api.codec.CodecBase;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Root extends CodecBase {
  public static Root getRootAsRoot(final ByteBuffer _bb) { return getRootAsRoot(_bb, new Root()); }
  public static Root getRootAsRoot(final ByteBuffer _bb, final Root obj) {
    // Sets the order on the caller's buffer; the root offset read below and every later field read
    // assume little-endian.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The buffer starts with the offset of the root table, relative to its position
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public String name() {
    final int offset = this.offset(4);
    return offset != 0 ? this.string(offset + this.pos) : null;
  }
  public Root init(final int i, final ByteBuffer _bb) {
    this.pos = i;
    this.bb = _bb;
    return this;
  }
}
