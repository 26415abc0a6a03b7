package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Two-slot counterpart of TableWriter, with ints at slots 0 and 1, each written with 0 as the last
 * argument.
 */
public final class SmallTableWriter extends Table {
    /**
     * Creates an int vector from an array.
     */
    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // A null array throws NullPointerException. Elements are added from last to first.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Adds an int field at slot 1.
     */
    public static void addIntSlot1(FlatBufferBuilder builder, int value) { builder.addInt(1, value, 0); }

    /**
     * Ends a table builder.
     */
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * Writes a small table with provided fields.
     */
    public static int writeSmallTable(FlatBufferBuilder builder, int byteValue0, int byteValue1) {
        // The count 2 covers slots 0 and 1. Slot 1 is added before slot 0, the same descending
        // order TableWriter uses.
        builder.startTable(2);
        addIntSlot1(builder, byteValue1);
        addIntSlot0(builder, byteValue0);
        return endTable(builder);
    }

    /**
     * Creates an int vector from an array.
     */
    public static int createIntVectorAlt(FlatBufferBuilder builder, int[] data) {
        // Takes the same steps as createIntVector.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Adds an int field at slot 0.
     */
    public static void addIntSlot0(FlatBufferBuilder builder, int value) { builder.addInt(0, value, 0); }

}
