package app.binary.table;

import lib.Api.base.BinaryWriter;
import lib.Api.base.CodecBase;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EventRecord extends CodecBase {
  public static void addOffsetSlot1(BinaryWriter builder, int value) {
    builder.addOffset(1, value, 0);
  }
  public static int endEventRecord(BinaryWriter builder) {
    return builder.endTable();
  }
  public static int createEventRecord(BinaryWriter builder, int offsetSlot0, int offsetSlot1, int offsetSlot2, byte byteSlot3, int offsetSlot4) {
    // All four offsets go in before the single byte. Each offset argument must come from this same
    // builder.
    builder.startTable(5);
    addOffsetSlot4(builder, offsetSlot4);
    addOffsetSlot2(builder, offsetSlot2);
    addOffsetSlot1(builder, offsetSlot1);
    addOffsetSlot0(builder, offsetSlot0);
    addByteSlot3(builder, byteSlot3);
    return endEventRecord(builder);
  }
  public static void addByteSlot3(BinaryWriter builder, byte value) {
    builder.addByte(3, value, 0);
  }
  public static void addOffsetSlot0(BinaryWriter builder, int value) {
    builder.addOffset(0, value, 0);
  }
  public static void addOffsetSlot4(BinaryWriter builder, int value) {
    builder.addOffset(4, value, 0);
  }
  public static void addOffsetSlot2(BinaryWriter builder, int value) {
    builder.addOffset(2, value, 0);
  }
  /**
   * Shares the caller's buffer and switches it to little-endian. The buffer's position is not
   * moved.
   */
  public static EventRecord getRootAsEventRecord(ByteBuffer _bb) { return getRootAsEventRecord(_bb, new EventRecord()); }
  // the root table offset is stored at the buffer's current position
  public static EventRecord getRootAsEventRecord(ByteBuffer _bb, EventRecord obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Vtable position is 4 + 2n for slot n: 4 is slot 0, 6 slot 1, 8 slot 2, 10 the byte in slot 3,
   * and 12 slot 4.
   */
  public int getSlot6() { int o = offset(6); return o != 0 ? bb.getInt(o + pos) : 0; }
  public int getSlot4() { int o = offset(4); return o != 0 ? bb.getInt(o + pos) : 0; }
  /**
   * An absent field reads as 0, the same default the builder uses, so a written zero and a missing
   * field look alike.
   */
  public byte getSlot10() { int o = offset(10); return o != 0 ? bb.get(o + pos) : 0; }
  public int getSlot12() { int o = offset(12); return o != 0 ? bb.getInt(o + pos) : 0; }
  public int getSlot8() { int o = offset(8); return o != 0 ? bb.getInt(o + pos) : 0; }
  public EventRecord init(int tablePos, ByteBuffer _bb) { pos = tablePos; bb = _bb; return this; }
}
