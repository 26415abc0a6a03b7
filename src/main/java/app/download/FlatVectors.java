/*
 * Serializes int arrays as vectors, and one 28-slot table, into a FlatBufferBuilder, returning
 * offsets for use by an enclosing table. FlatBuffers builds from the back of the buffer, so each
 * vector helper adds elements in reverse to keep index 0 first. Every referenced offset must
 * already be finished in the same builder, and no other table or vector may be open while one of
 * these runs.
 */
package app.download;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FlatVectors extends Table {

    public static int createOffsetVector(FlatBufferBuilder baseCodec, int[] entityOffsets) {
        // The arguments mean 4-byte elements, length of them, with 4-byte alignment. {a, b, c} is
        // added as c, b, a, so readers see a at index 0.
        baseCodec.startVector(4, entityOffsets.length, 4);
        for (int length = entityOffsets.length - 1; length >= 0; length--) {
            baseCodec.addOffset(entityOffsets[length]);
        }
        return baseCodec.endVector();
    }

    /**
     * Each value goes through addOffset, which stores its distance from the write position rather
     * than the raw int. Entries therefore have to be offsets produced by this builder.
     */
    public static int createIntVector(FlatBufferBuilder baseCodec, int[] values) {
        baseCodec.startVector(4, values.length, 4);
        for (int length = values.length - 1; length >= 0; length--) {
            baseCodec.addOffset(values[length]);
        }
        return baseCodec.endVector();
    }

    public static int createRefVector(FlatBufferBuilder baseCodec, int[] entityOffsets) {
        baseCodec.startVector(4, entityOffsets.length, 4);
        for (int length = entityOffsets.length - 1; length >= 0; length--) {
            baseCodec.addOffset(entityOffsets[length]);
        }
        return baseCodec.endVector();
    }

    // Parameters are named after the table slot they are written to; slot 1 is always written as 0
    public static int createRecord(FlatBufferBuilder baseCodec, int id, long size, short type, int field4, int field5, int field6, int field7, int field8, int field9, long defaultValue, long maxValue, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, int field20, int field21, int field22, byte field23, int field24, int field25, int field26, int field27) {
        // Longs are added first, then 4-byte offsets and ints, then the short and the byte, which
        // keeps alignment padding small. A value equal to its default of 0 is omitted, unless the
        // builder forces defaults, and readers then see the field as absent.
        baseCodec.startTable(28);
        baseCodec.addLong(11, maxValue, 0L);
        baseCodec.addLong(10, defaultValue, 0L);
        baseCodec.addLong(2, size, 0L);
        baseCodec.addOffset(27, field27, 0);
        baseCodec.addOffset(26, field26, 0);
        baseCodec.addOffset(25, field25, 0);
        baseCodec.addOffset(24, field24, 0);
        baseCodec.addOffset(22, field22, 0);
        baseCodec.addOffset(21, field21, 0);
        baseCodec.addOffset(20, field20, 0);
        baseCodec.addOffset(19, field19, 0);
        baseCodec.addOffset(18, field18, 0);
        baseCodec.addInt(17, field17, 0);
        baseCodec.addOffset(16, field16, 0);
        baseCodec.addOffset(15, field15, 0);
        baseCodec.addInt(14, field14, 0);
        baseCodec.addOffset(13, field13, 0);
        baseCodec.addOffset(12, field12, 0);
        baseCodec.addOffset(9, field9, 0);
        baseCodec.addInt(8, field8, 0);
        baseCodec.addOffset(7, field7, 0);
        baseCodec.addOffset(6, field6, 0);
        baseCodec.addOffset(5, field5, 0);
        baseCodec.addOffset(4, field4, 0);
        baseCodec.addOffset(1, 0, 0);
        baseCodec.addOffset(0, id, 0);
        baseCodec.addShort(3, type, 0);
        baseCodec.addByte(23, field23, 0);
        // Writes a vtable covering all 28 slots and returns the offset of the finished table.
        return baseCodec.endTable();
    }
}
