/*
 * FlatBuffers accessor for a table with a single int field, positioned by the root readers or by
 * assign.
 */
package app.rentatia;

import java.nio.ByteBuffer;

public final class IntTable extends com.google.flatbuffers.Table {
  public static IntTable getRootAsIntTable(ByteBuffer _bb) { return getRootAsIntTable(_bb, new IntTable()); }
  public static IntTable getRootAsIntTable(ByteBuffer _bb, IntTable obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public IntTable assign(int _i, ByteBuffer _bb) { __reset(_i, _bb); return this; }

  /**
   * Offset 4 is the table's first vtable slot; when the field is absent from the buffer, the
   * default 0 is returned.
   */
  public int getValue() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
