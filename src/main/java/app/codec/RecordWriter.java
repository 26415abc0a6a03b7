/*
 * Builds a seventeen-slot table mixing offsets, longs, ints, a short, bytes and booleans, each
 * stored only when it differs from its zero or false default. createRecord adds the fields grouped
 * by size: 8-byte longs first, then 4-byte ints and offsets, then the short, then the 1-byte
 * values. That order puts each field on its natural alignment with little padding. The single add
 * methods can also be called between startTable(17) and end. Offsets in slots 0, 4, 5, 6 and 11
 * must name objects written before the table starts.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordWriter extends Table {
  public static void addByte3(FlatBufferBuilder builder, byte byte3) {
    builder.addByte(3, byte3, 0);
  }

  public static void addInt4(FlatBufferBuilder builder, int int4) {
    builder.addOffset(4, int4, 0);
  }

  public static void addLong14(FlatBufferBuilder builder, long long14) {
    builder.addLong(14, long14, 0L);
  }

  public static void addBoolean12(FlatBufferBuilder builder, boolean boolean12) {
    builder.addBoolean(12, boolean12, false);
  }

  public static void addInt11(FlatBufferBuilder builder, int int11) {
    builder.addOffset(11, int11, 0);
  }

  public static void addIntField16(FlatBufferBuilder builder, int intField16) {
    builder.addInt(16, intField16, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createRecord(FlatBufferBuilder builder, int int0, boolean boolean1,
      byte byte2, byte byte3, int int4, int int5, int int6, long long7, short short8,
      int intField9, int mode, int int11, boolean boolean12, boolean boolean13, long long14,
      long long15, int intField16) {
    // 17 covers slots 0 through 16; endTable drops trailing unset slots from the vtable it writes.
    builder.startTable(17);
    RecordWriter.addLong15(builder, long15);
    RecordWriter.addLong14(builder, long14);
    RecordWriter.addLong7(builder, long7);
    RecordWriter.addIntField16(builder, intField16);
    RecordWriter.addInt11(builder, int11);
    RecordWriter.addMode(builder, mode);
    RecordWriter.addIntField9(builder, intField9);
    RecordWriter.addInt6(builder, int6);
    RecordWriter.addInt5(builder, int5);
    RecordWriter.addInt4(builder, int4);
    RecordWriter.addInt0(builder, int0);
    // The short comes after every 4-byte field and before the 1-byte ones, keeping the sort by
    // size.
    RecordWriter.addShort8(builder, short8);
    RecordWriter.addBoolean13(builder, boolean13);
    RecordWriter.addBoolean12(builder, boolean12);
    RecordWriter.addByte3(builder, byte3);
    RecordWriter.addByte2(builder, byte2);
    RecordWriter.addBoolean1(builder, boolean1);
    return end(builder);
  }

  public static void addByte2(FlatBufferBuilder builder, byte byte2) {
    builder.addByte(2, byte2, 0);
  }

  public static void addInt0(FlatBufferBuilder builder, int int0) {
    builder.addOffset(0, int0, 0);
  }

  public static void addLong7(FlatBufferBuilder builder, long long7) {
    builder.addLong(7, long7, 0L);
  }

  public static void addShort8(FlatBufferBuilder builder, short short8) {
    builder.addShort(8, short8, 0);
  }

  public static void addBoolean1(FlatBufferBuilder builder, boolean boolean1) {
    builder.addBoolean(1, boolean1, false);
  }

  public static void addInt6(FlatBufferBuilder builder, int int6) {
    builder.addOffset(6, int6, 0);
  }

  public static void addIntField9(FlatBufferBuilder builder, int intField9) {
    builder.addInt(9, intField9, 0);
  }

  public static void addInt5(FlatBufferBuilder builder, int int5) {
    builder.addOffset(5, int5, 0);
  }

  public static void addLong15(FlatBufferBuilder builder, long long15) {
    builder.addLong(15, long15, 0L);
  }

  public static void addBoolean13(FlatBufferBuilder builder, boolean boolean13) {
    builder.addBoolean(13, boolean13, false);
  }

  public static void addMode(FlatBufferBuilder builder, int mode) {
    // Mode is stored in slot 10, a number that does not appear in this method's name.
    builder.addInt(10, mode, 0);
  }
}
