/*
 * Writes a two-slot FlatBuffers table of offsets and a vector of offsets, each returning its
 * position in the builder. An offset from writeIntArray can be passed to encodePair as first or
 * second, but only after that vector has been ended.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Builds packets using BinaryWriter.
 */
public final class PacketSink extends Table {
    public static int encodePair(FlatBufferBuilder writer, int first, int second) {
        writer.startTable(2);
        writeInt1(writer, second);
        writeInt0(writer, first);
        return getLength(writer);
    }

    public static int writeIntArray(FlatBufferBuilder writer, int[] values) {
        // Uses four-byte elements with four-byte alignment. An empty array yields a zero-length
        // vector.
        writer.startVector(4, values.length, 4);
        // Elements are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            // The builder fills its buffer from the end toward the front, so writing the last
            // index first leaves values[0] at the start of the vector. Each value is stored
            // relative to its own element position.
            writer.addOffset(values[i]);
        }
        return writer.endVector();
    }

    public static void writeInt0(FlatBufferBuilder writer, int value) {
        writer.addOffset(0, value, 0);
    }

    public static void writeInt1(FlatBufferBuilder writer, int value) {
        writer.addOffset(1, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
