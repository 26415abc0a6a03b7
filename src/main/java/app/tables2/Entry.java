/*
 * Views one table in place, such as an element of the Collection2 entries vector; init repositions
 * it so one instance can serve many indexes, and absent strings read as null.
 */
package app.tables2;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

public final class Entry extends Table {
  public String label() {
    final int offset = this.__offset(6);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }
  public String name() {
    final int offset = this.__offset(4);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }
  public Entry init(final int i, final ByteBuffer _bb) {
    this.__reset(i, _bb);
    return this;
  }
}
