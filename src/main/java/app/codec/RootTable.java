/*
 * Locates a FlatBuffers root table in a buffer and reads three of its fields by vtable offset,
 * yielding 0 or null when a field is absent.
 */
package app.codec;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends Table {
  public static RootTable getRootAsRootTable(ByteBuffer _bb) {
    return getRootAsRootTable(_bb, new RootTable());
  }

  public static RootTable getRootAsRootTable(ByteBuffer _bb, RootTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // Byte order is set first because the format is little-endian. The leading int is the table's
    // offset from the current position, so position 0 holding 12 puts the table at byte 12.
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public RootTable init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }

  public byte getByteField() {
    int o = __offset(10);
    return o != 0 ? bb.get(o + bb_pos) : 0;
  }

  public int getIntField() {
    int o = __offset(6);
    return o != 0 ? bb.getInt(o + bb_pos) : 0;
  }

  public Table union(Table obj) {
    int o = __offset(12);
    if (o != 0) {
      // __union repoints obj at the referenced table, reusing it instead of allocating.
      __union(obj, o);
    } else {
      obj = null;
    }
    return obj;
  }
}
