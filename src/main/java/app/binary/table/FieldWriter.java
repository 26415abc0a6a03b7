/*
 * Builds one 17-slot FlatBuffers table, and int vectors of offsets, through FlatBufferBuilder,
 * with one static adder per slot. createTable opens the table, writes every field through those
 * adders, closes it with endTable and returns the table's offset. Each int argument except slot 2
 * is written as a reference. The objects those arguments point to must therefore be finished in
 * the same builder before createTable starts the table.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class FieldWriter extends Table {

    public static void addIntSlot1(FlatBufferBuilder builder, int value) {
        // Like every adder here, it writes nothing when the value equals the default 0, so a
        // reader sees the field as absent.
        builder.addOffset(1, value, 0);
    }

    public static void addLongSlot12(FlatBufferBuilder builder, long value) {
        // A long field is skipped when it is 0L; otherwise the builder aligns to 8 bytes before
        // writing it.
        builder.addLong(12, value, 0L);
    }

    public static void addIntSlot6(FlatBufferBuilder builder, int value) {
        builder.addOffset(6, value, 0);
    }

    public static void addIntSlot7(FlatBufferBuilder builder, int value) {
        builder.addOffset(7, value, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createTable(FlatBufferBuilder builder,
                                  int value0,
                                  int value1,
                                  int value2,
                                  int value3,
                                  int value4,
                                  int value5,
                                  int value6,
                                  int value7,
                                  int value8,
                                  int value9,
                                  int value10,
                                  long value11,
                                  long value12,
                                  int value13,
                                  byte value14,
                                  int value15,
                                  int value16) {

        // Seventeen slots cover indices 0 to 16, the highest slot added below; no vector or string
        // may be created between this call and endTable.
        builder.startTable(17);

        // Fields are added largest first: longs, then 4-byte values, then the byte.
        addLongSlot12(builder, value12);
        addLongSlot11(builder, value11);

        addIntSlot16(builder, value16);
        addIntSlot15(builder, value15);
        addIntSlot13(builder, value13);
        addIntSlot10(builder, value10);
        addIntSlot9(builder, value9);
        addIntSlot8(builder, value8);
        addIntSlot7(builder, value7);
        addIntSlot6(builder, value6);
        addIntSlot5(builder, value5);
        addIntSlot4(builder, value4);
        addIntSlot3(builder, value3);
        addIntSlot2(builder, value2);
        addIntSlot1(builder, value1);
        addIntSlot0(builder, value0);
        // The byte needs no alignment, so writing it last means nothing larger follows it that
        // would need padding.
        addByteSlot14(builder, value14);

        // endTable writes the vtable, or reuses an identical one already in the buffer, and
        // returns the table's offset for a parent table or vector to refer to.
        return endTable(builder);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] values) {

        // Element size and alignment are both 4, since each element is a 32-bit relative offset;
        // room for values.length elements is reserved up front.
        builder.startVector(4, values.length, 4);

        // The builder grows from the end of its buffer toward the front, so pushing the last
        // element first leaves values[0] at index 0 when read.
        for (int i = values.length - 1; i >= 0; i--) {
            // Each value must be the offset of an object already written; the builder stores the
            // distance from this slot to that object, not the raw number.
            builder.addOffset(values[i]);
        }

        return builder.endVector();
    }

    public static void addByteSlot14(FlatBufferBuilder builder, byte value) {
        builder.addByte(14, value, 0);
    }

    public static void addIntSlot0(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static void addLongSlot11(FlatBufferBuilder builder, long value) {
        builder.addLong(11, value, 0L);
    }

    public static void addIntSlot3(FlatBufferBuilder builder, int value) {
        builder.addOffset(3, value, 0);
    }

    public static void addIntSlot16(FlatBufferBuilder builder, int value) {
        builder.addOffset(16, value, 0);
    }

    public static void addIntSlot15(FlatBufferBuilder builder, int value) {
        builder.addOffset(15, value, 0);
    }

    public static void addIntSlot4(FlatBufferBuilder builder, int value) {
        builder.addOffset(4, value, 0);
    }

    public static void addIntSlot8(FlatBufferBuilder builder, int value) {
        builder.addOffset(8, value, 0);
    }

    public static void addIntSlot13(FlatBufferBuilder builder, int value) {
        builder.addOffset(13, value, 0);
    }

    public static void addIntSlot9(FlatBufferBuilder builder, int value) {
        builder.addOffset(9, value, 0);
    }

    public static void addIntSlot2(FlatBufferBuilder builder, int value) {
        // Unlike the other int slots, slot 2 holds a plain 32-bit number rather than a reference,
        // so any int value can be passed here.
        builder.addInt(2, value, 0);
    }

    public static void addIntSlot10(FlatBufferBuilder builder, int value) {
        builder.addOffset(10, value, 0);
    }

    public static void addIntSlot5(FlatBufferBuilder builder, int value) {
        builder.addOffset(5, value, 0);
    }
}
