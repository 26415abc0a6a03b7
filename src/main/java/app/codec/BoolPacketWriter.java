/*
 * Serializes a five-slot FlatBuffers table in one call: encodeFlags opens it, stores vertical and
 * direction as offsets, magnitude as an int and left and right as booleans, then closes it. The
 * returned int is the table's offset in the builder. Any field equal to its default (0 or false)
 * is not written and reads back as that default.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Builds packets using BinaryWriter.
 */
public final class BoolPacketWriter extends Table {
    public static int encodeFlags(FlatBufferBuilder writer, int vertical, boolean left, boolean right,
                                  int direction, int magnitude) {
        // vertical and direction must be offsets of objects already finished in this builder,
        // because the builder cannot start another object while this table is open. The four-byte
        // fields go in before the one-byte booleans so padding stays small.
        writer.startTable(5);
        writeInt4(writer, magnitude);
        writeInt3(writer, direction);
        writeInt0(writer, vertical);
        writeBool2(writer, right);
        writeBool1(writer, left);
        return getLength(writer);
    }

    public static void writeInt0(FlatBufferBuilder writer, int value) {
        writer.addOffset(0, value, 0);
    }

    public static void writeBool1(FlatBufferBuilder writer, boolean value) {
        writer.addBoolean(1, value, false);
    }

    public static void writeBool2(FlatBufferBuilder writer, boolean value) {
        writer.addBoolean(2, value, false);
    }

    public static void writeInt3(FlatBufferBuilder writer, int value) {
        writer.addOffset(3, value, 0);
    }

    public static void writeInt4(FlatBufferBuilder writer, int value) {
        writer.addInt(4, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
