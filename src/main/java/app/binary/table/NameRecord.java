/*
 * Writes and reads a three-slot FlatBuffers table: an int in slot 0, an offset in slot 1 that
 * getName reads as a string, and a long in slot 2. Once getRootAsNameRecord or init has set the
 * table position, getValue, getName and getLongValue read slots 0, 1 and 2, giving 0 or null for
 * an omitted field.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NameRecord extends Table {
  public static void addIntSlot1(FlatBufferBuilder builder, int value) {
    // addOffset turns the given position into an offset relative to this field, so it must come
    // from this builder and be created before startTable; a value of 0 is not written.
    builder.addOffset(1, value, 0);
  }
  public static int endNameRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static int createNameRecord(FlatBufferBuilder builder, int offsetSlot0, int intSlot1, long longSlot2) {
    builder.startTable(3);
    addLongSlot2(builder, longSlot2);
    addIntSlot1(builder, intSlot1);
    addOffsetSlot0(builder, offsetSlot0);
    return endNameRecord(builder);
  }
  public static void addOffsetSlot0(FlatBufferBuilder builder, int value) {
    builder.addInt(0, value, 0);
  }
  public static void addLongSlot2(FlatBufferBuilder builder, long value) {
    builder.addLong(2, value, 0L);
  }
  public static NameRecord getRootAsNameRecord(ByteBuffer _bb) { return getRootAsNameRecord(_bb, new NameRecord()); }
  // the root table offset is stored at the buffer's current position
  public static NameRecord getRootAsNameRecord(ByteBuffer _bb, NameRecord obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public String getName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public int getValue() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public NameRecord init(int tablePos, ByteBuffer _bb) { __reset(tablePos, _bb); return this; }
  public long getLongValue() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
}
