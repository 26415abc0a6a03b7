/*
 * FlatBuffers accessor for a table of six string fields, read lazily from the ByteBuffer once a
 * root reader or assign has set its position.
 */
package app.rentatia;

import java.nio.ByteBuffer;

public final class StringTable extends com.google.flatbuffers.Table {
  public static StringTable getRootAsStringTable(ByteBuffer _bb) { return getRootAsStringTable(_bb, new StringTable()); }
  /**
   * The buffer is switched to little-endian, and the int at the current position is a relative
   * offset to the root table, so adding the position gives its absolute index.
   */
  public static StringTable getRootAsStringTable(ByteBuffer _bb, StringTable obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StringTable assign(int _i, ByteBuffer _bb) { __reset(_i, _bb); return this; }

  /**
   * Vtable offsets 4 through 14 map to schema fields 0 through 5: key, title, tag, value, message,
   * then report id. Any field absent from the buffer yields null.
   */
  public String getTitle() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public String getKey() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getValue() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public String getMessage() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public String getTag() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public String getReportId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }

}
