/*
 * Writes a 21-slot FlatBuffers table and returns the offset from endTable. Fields are added
 * largest first: longs, then ints and offsets, then the short, then the byte. This ordering lets
 * the builder pack them with less alignment padding. A value equal to its default of 0 is not
 * stored, so a reader sees the default.
 */
package app.download;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordEncoder extends Table {
   public static int encode(FlatBufferBuilder writer, int field0, long field2, short field3, int field4, int field5, int field6, int field7, int field8, long field9, long field10, int field11, int field12, int field13, byte field14, int field15, int field16, int field17, int field18, int field19, int field20) {
      writer.startTable(21);
      writer.addLong(10, field10, 0L);
      writer.addLong(9, field9, 0L);
      writer.addLong(2, field2, 0L);
      writer.addInt(20, field20, 0);
      writer.addInt(19, field19, 0);
      writer.addInt(18, field18, 0);
      writer.addInt(17, field17, 0);
      writer.addInt(16, field16, 0);
      writer.addInt(15, field15, 0);
      // Slots 7 and 13 are offsets, so the objects they point to must already be written in the
      // builder before startTable.
      writer.addOffset(13, field13, 0);
      writer.addInt(12, field12, 0);
      writer.addInt(11, field11, 0);
      writer.addInt(8, field8, 0);
      writer.addOffset(7, field7, 0);
      writer.addInt(6, field6, 0);
      writer.addInt(5, field5, 0);
      writer.addInt(4, field4, 0);
      // Slot 1 gets the constant 0, which equals its default, so nothing is stored and readers get
      // 0.
      writer.addInt(1, 0, 0);
      writer.addInt(0, field0, 0);
      writer.addShort(3, field3, 0);
      writer.addByte(14, field14, 0);
      return writer.endTable();
   }
}
