/*
 * Writes a three-slot FlatBuffers table of an int and two longs, adding the longs first, and can
 * also write a standalone vector of longs whose returned offset a caller can store in another
 * table.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Supports writing TimeRecord tables directly into a BinaryWriter.
 */
public final class TimeRecordBuilder extends Table {

    public static void addLongSlot2(FlatBufferBuilder builder, long value) {
        builder.addLong(2, value, 0L);
    }

    public static int endTimeRecordBuilder(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createTimeRecordBuilder(FlatBufferBuilder builder, int intSlot0, long longSlot1, long longSlot2) {
        builder.startTable(3);
        addLongSlot2(builder, longSlot2);
        addLongSlot1(builder, longSlot1);
        addIntSlot0(builder, intSlot0);
        return endTimeRecordBuilder(builder);
    }

    public static int createLongVector(FlatBufferBuilder builder, long[] values) {
        builder.startVector(8, values.length, 8);
        // The builder writes back to front, so elements go in from last to first: for {1, 2, 3} it
        // adds 3, 2, 1 and the stored vector reads 1, 2, 3; an empty array yields a zero-length
        // vector.
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addLong(values[i]);
        }
        return builder.endVector();
    }

    public static void addIntSlot0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static void addLongSlot1(FlatBufferBuilder builder, long value) {
        builder.addLong(1, value, 0L);
    }
}
