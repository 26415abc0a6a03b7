package app.tables2;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Root extends Table {
  public static Root getRootAsRoot(final ByteBuffer _bb) { return getRootAsRoot(_bb, new Root()); }
  public static Root getRootAsRoot(final ByteBuffer _bb, final Root obj) {
    // Sets the order on the caller's buffer; the root offset read below and every later field read
    // assume little-endian.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The buffer starts with the offset of the root table, relative to its position
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public String name() {
    final int offset = this.__offset(4);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }
  public Root init(final int i, final ByteBuffer _bb) {
    this.__reset(i, _bb);
    return this;
  }
}
