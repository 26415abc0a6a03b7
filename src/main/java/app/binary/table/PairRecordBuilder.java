/*
 * Writes a two-slot FlatBuffers table whose slots hold offsets to objects already built in the
 * same builder; createPairRecordBuilder adds slot 1 before slot 0 and returns the finished table's
 * offset.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Supports writing PairRecord tables directly into a BinaryWriter.
 */
public final class PairRecordBuilder extends Table {

    public static void addOffsetSlot1(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static int endPairRecordBuilder(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * An argument of 0 equals the default, so that slot is left out of the table.
     */
    public static int createPairRecordBuilder(FlatBufferBuilder builder, int offsetSlot0, int offsetSlot1) {
        builder.startTable(2);
        addOffsetSlot1(builder, offsetSlot1);
        addOffsetSlot0(builder, offsetSlot0);
        return endPairRecordBuilder(builder);
    }

    public static void addOffsetSlot0(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }
}
