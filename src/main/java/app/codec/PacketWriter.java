/*
 * Serializes a five-slot FlatBuffers frame table from three bytes and two offsets and returns the
 * table's offset in the builder. encodeFrame opens the table, adds each field through its slot
 * helper and closes it. Fields equal to 0 are left out and read back as 0.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Builds packets using BinaryWriter.
 */
public final class PacketWriter extends Table {
    public static int encodeFrame(FlatBufferBuilder writer, byte channel, byte category, int sequence,
                                  byte flags, int timestamp) {
        // sequence and timestamp must be offsets of objects finished earlier in this builder. They
        // go in before the one-byte fields so padding stays small.
        writer.startTable(5);
        writeInt4(writer, timestamp);
        writeInt2(writer, sequence);
        writeByte3(writer, flags);
        writeByte1(writer, category);
        writeByte0(writer, channel);
        return getLength(writer);
    }

    public static void writeByte0(FlatBufferBuilder writer, byte value) {
        writer.addByte(0, value, 0);
    }

    public static void writeByte1(FlatBufferBuilder writer, byte value) {
        writer.addByte(1, value, 0);
    }

    public static void writeInt2(FlatBufferBuilder writer, int value) {
        writer.addOffset(2, value, 0);
    }

    public static void writeByte3(FlatBufferBuilder writer, byte value) {
        writer.addByte(3, value, 0);
    }

    public static void writeInt4(FlatBufferBuilder writer, int value) {
        writer.addOffset(4, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
