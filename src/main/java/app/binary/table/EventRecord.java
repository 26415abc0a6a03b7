/*
 * Writes and reads one five-slot FlatBuffers table. The static add methods each store one field in
 * a table already opened on the builder, createEventRecord opens, fills and closes one in a single
 * call, and the getters read the fields back once getRootAsEventRecord or init has placed the
 * object on a buffer. A getter's argument is the vtable offset, 4 plus twice the slot index, so
 * getSlot4 reads slot 0 and getSlot12 reads slot 4.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EventRecord extends Table {
  public static void addOffsetSlot1(FlatBufferBuilder builder, int value) {
    builder.addInt(1, value, 0);
  }
  public static int endEventRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  public static int createEventRecord(FlatBufferBuilder builder, int offsetSlot0, int offsetSlot1, int offsetSlot2, byte byteSlot3, int offsetSlot4) {
    // The four 4-byte values go in before the single byte so the builder, which writes back to
    // front, needs less alignment padding; each add skips a value equal to 0, and the getters
    // return 0 for a skipped field.
    builder.startTable(5);
    addOffsetSlot4(builder, offsetSlot4);
    addOffsetSlot2(builder, offsetSlot2);
    addOffsetSlot1(builder, offsetSlot1);
    addOffsetSlot0(builder, offsetSlot0);
    addByteSlot3(builder, byteSlot3);
    return endEventRecord(builder);
  }
  public static void addByteSlot3(FlatBufferBuilder builder, byte value) {
    builder.addByte(3, value, 0);
  }
  public static void addOffsetSlot0(FlatBufferBuilder builder, int value) {
    builder.addInt(0, value, 0);
  }
  public static void addOffsetSlot4(FlatBufferBuilder builder, int value) {
    builder.addInt(4, value, 0);
  }
  public static void addOffsetSlot2(FlatBufferBuilder builder, int value) {
    builder.addInt(2, value, 0);
  }
  public static EventRecord getRootAsEventRecord(ByteBuffer _bb) { return getRootAsEventRecord(_bb, new EventRecord()); }
  // the root table offset is stored at the buffer's current position
  public static EventRecord getRootAsEventRecord(ByteBuffer _bb, EventRecord obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public int getSlot6() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getSlot4() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public byte getSlot10() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public int getSlot12() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getSlot8() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public EventRecord init(int tablePos, ByteBuffer _bb) { __reset(tablePos, _bb); return this; }
}
