/*
 * Serializes an eleven-slot FlatBuffers table that mixes a long, a byte, plain ints and offsets,
 * and returns the table's offset in the builder. encodeLong opens the table, adds every field
 * through its slot helper, then closes it with getLength. Slots 0, 1, 5, 7, 8, 9 and 10 take
 * offsets, which must point at objects already finished in this builder.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Builds long packets using BinaryWriter.
 */
public final class LongPacketWriter extends Table {
    public static int encodeLong(FlatBufferBuilder writer, int nodeId, int kind, long id, byte category,
                                 int hash, int rating, int tagId, int modeIndex, int group,
                                 int layer, int cycle) {
        // The eight-byte long goes in first and the one-byte category last, so alignment padding
        // between fields stays small. The order among the four-byte fields does not matter to
        // readers.
        writer.startTable(11);
        writeLong2(writer, id);
        writeInt10(writer, cycle);
        writeInt9(writer, layer);
        writeInt8(writer, group);
        writeMode(writer, modeIndex);
        writeInt6(writer, tagId);
        writeInt5(writer, rating);
        writeInt4(writer, hash);
        writeInt1(writer, kind);
        writeInt0(writer, nodeId);
        writeByte3(writer, category);
        return getLength(writer);
    }

    public static void writeByte3(FlatBufferBuilder writer, byte value) {
        writer.addByte(3, value, 0);
    }

    public static void writeInt0(FlatBufferBuilder writer, int value) {
        writer.addOffset(0, value, 0);
    }

    public static void writeInt1(FlatBufferBuilder writer, int value) {
        writer.addOffset(1, value, 0);
    }

    public static void writeLong2(FlatBufferBuilder writer, long value) {
        // The default is 0L, so an id of 0 is omitted and reads back as 0.
        writer.addLong(2, value, 0L);
    }

    public static void writeInt4(FlatBufferBuilder writer, int value) {
        writer.addInt(4, value, 0);
    }

    public static void writeInt5(FlatBufferBuilder writer, int value) {
        writer.addOffset(5, value, 0);
    }

    public static void writeInt6(FlatBufferBuilder writer, int value) {
        writer.addInt(6, value, 0);
    }

    public static void writeMode(FlatBufferBuilder writer, int value) {
        writer.addOffset(7, value, 0);
    }

    public static void writeInt8(FlatBufferBuilder writer, int value) {
        writer.addOffset(8, value, 0);
    }

    public static void writeInt9(FlatBufferBuilder writer, int value) {
        writer.addOffset(9, value, 0);
    }

    public static void writeInt10(FlatBufferBuilder writer, int value) {
        writer.addOffset(10, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
