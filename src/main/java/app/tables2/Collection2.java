/*
 * Reads a FlatBuffers table in place from a little-endian ByteBuffer. getRootAsCollection2 finds
 * the root table, and each accessor looks up its field's vtable slot, returning 0 or null when
 * that field was never written. Entries are stored as a vector of table offsets, which entries
 * resolves into reusable Entry views.
 */
package app.tables2;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Collection2 extends Table {
  public static Collection2 getRootAsCollection2(final ByteBuffer _bb) { return getRootAsCollection2(_bb, new Collection2()); }
  public static Collection2 getRootAsCollection2(final ByteBuffer _bb, final Collection2 obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public short code() {
    final int offset = this.__offset(6);
    return offset != 0 ? this.bb.getShort(offset + this.bb_pos) : 0;
  }
  public String name() {
    final int offset = this.__offset(4);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }
  public Entry entries(final int j) { return entries(new Entry(), j); }
  // Reads the j-th table of the entries vector into obj
  public Entry entries(final Entry obj, final int j) {
    final int offset = this.__offset(8);
    // Each vector element is a 4-byte offset, so element j sits j * 4 bytes past the vector start;
    // j is not checked against entriesLength().
    return offset != 0 ? obj.init(this.__indirect(this.__vector(offset) + j * 4), this.bb) : null;
  }
  public Collection2 init(final int i, final ByteBuffer _bb) {
    this.__reset(i, _bb);
    return this;
  }
  public String title() {
    final int offset = this.__offset(10);
    return offset != 0 ? this.__string(offset + this.bb_pos) : null;
  }
  public int value() {
    final int offset = this.__offset(12);
    return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
  }
  public int entriesLength() {
    final int offset = this.__offset(8);
    return offset != 0 ? this.__vector_len(offset) : 0;
  }
}
