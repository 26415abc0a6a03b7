package app.tables2;

import app.Api.codec.CodecBase;
import java.nio.ByteBuffer;

public final class Entry extends CodecBase {
  public String label() {
    final int offset = this.offset(6);
    return offset != 0 ? this.string(offset + this.pos) : null;
  }
  public String name() {
    final int offset = this.offset(4);
    return offset != 0 ? this.string(offset + this.pos) : null;
  }
  /**
   * Does not copy the buffer, which lets a caller reuse one Entry by pointing it at each table in
   * turn.
   */
  public Entry init(final int i, final ByteBuffer _bb) {
    this.pos = i;
    this.bb = _bb;
    return this;
  }
}
