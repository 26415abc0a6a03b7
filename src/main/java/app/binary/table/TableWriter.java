package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Static helpers that write one table of 29 slots through a BinaryWriter. Slots 0 to 13, 18 to 22
 * and 24 to 28 hold ints, and slots 14 to 17 and 23 hold bytes. Every field passes 0 as its last
 * argument.
 */
public final class TableWriter extends Table {
    /**
     * Adds an int field at slot 28.
     */
    public static void addIntSlot28(FlatBufferBuilder builder, int value) { builder.addInt(28, value, 0); }

    /**
     * Creates an int vector from an array.
     */
    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // A null array throws NullPointerException here. An empty array still starts and ends a
        // vector, with a count of zero.
        builder.startVector(4, data.length, 4);
        // Elements go in from last to first, so data[0] is the final addInt call. Keep this
        // direction when changing the loop.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Adds a byte field at slot 15.
     */
    public static void addByteSlot15(FlatBufferBuilder builder, byte value) { builder.addByte(15, value, 0); }

    /**
     * Adds an int field at slot 1.
     */
    public static void addIntSlot1(FlatBufferBuilder builder, int value) { builder.addInt(1, value, 0); }

    /**
     * Adds an int field at slot 18.
     */
    public static void addIntSlot18(FlatBufferBuilder builder, int value) { builder.addInt(18, value, 0); }

    /**
     * Adds an int field at slot 6.
     */
    public static void addIntSlot6(FlatBufferBuilder builder, int value) { builder.addInt(6, value, 0); }

    /**
     * Adds an int field at slot 7.
     */
    public static void addIntSlot7(FlatBufferBuilder builder, int value) { builder.addInt(7, value, 0); }

    /**
     * Ends a table builder.
     */
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * Writes a table with provided fields.
     */
    public static int writeTable(FlatBufferBuilder builder, int byteValue0, int byteValue1, int byteValue2, int byteValue3, int byteValue4, int byteValue5, int byteValue6, int byteValue7, int byteValue8, int byteValue9, int byteValue10, int byteValue11, int byteValue12, int byteValue13, byte byteValue14, byte byteValue15, byte byteValue16, byte byteValue17, int byteValue18, int byteValue19, int byteValue20, int byteValue21, int byteValue22, byte byteValue23, int byteValue24, int byteValue25, int byteValue26, int byteValue27, int byteValue28) {
        // The count 29 covers slots 0 through 28, so a slot numbered 29 or higher would need this
        // raised.
        builder.startTable(29);
        // Each parameter named byteValueN goes to slot N whatever its type, so only 14 to 17 and
        // 23 are actually bytes. All int slots are added first, in descending slot order.
        addIntSlot28(builder, byteValue28);
        addIntSlot27(builder, byteValue27);
        addIntSlot26(builder, byteValue26);
        addIntSlot25(builder, byteValue25);
        addIntSlot24(builder, byteValue24);
        addIntSlot22(builder, byteValue22);
        addIntSlot21(builder, byteValue21);
        addIntSlot20(builder, byteValue20);
        addIntSlot19(builder, byteValue19);
        addIntSlot18(builder, byteValue18);
        addIntSlot13(builder, byteValue13);
        addIntSlot12(builder, byteValue12);
        addIntSlot11(builder, byteValue11);
        addIntSlot10(builder, byteValue10);
        addIntSlot9(builder, byteValue9);
        addIntSlot8(builder, byteValue8);
        addIntSlot7(builder, byteValue7);
        addIntSlot6(builder, byteValue6);
        addIntSlot5(builder, byteValue5);
        addIntSlot4(builder, byteValue4);
        addIntSlot3(builder, byteValue3);
        addIntSlot2(builder, byteValue2);
        addIntSlot1(builder, byteValue1);
        addIntSlot0(builder, byteValue0);
        // Byte fields come only after every int field, also in descending slot order. Moving one
        // of these calls changes the order in which the writer receives fields.
        addByteSlot23(builder, byteValue23);
        addByteSlot17(builder, byteValue17);
        addByteSlot16(builder, byteValue16);
        addByteSlot15(builder, byteValue15);
        addByteSlot14(builder, byteValue14);
        return endTable(builder);
    }

    /**
     * Creates an int vector from an array.
     */
    public static int createIntVectorAlt(FlatBufferBuilder builder, int[] data) {
        // Takes the same steps and gives the same result as createIntVector for the same array,
        // including last-to-first order and the NullPointerException on null.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Adds a byte field at slot 14.
     */
    public static void addByteSlot14(FlatBufferBuilder builder, byte value) { builder.addByte(14, value, 0); }

    /**
     * Adds an int field at slot 0.
     */
    public static void addIntSlot0(FlatBufferBuilder builder, int value) { builder.addInt(0, value, 0); }

    /**
     * Adds a byte field at slot 17.
     */
    public static void addByteSlot17(FlatBufferBuilder builder, byte value) { builder.addByte(17, value, 0); }

    /**
     * Adds an int field at slot 3.
     */
    public static void addIntSlot3(FlatBufferBuilder builder, int value) { builder.addInt(3, value, 0); }

    /**
     * Adds an int field at slot 13.
     */
    public static void addIntSlot13(FlatBufferBuilder builder, int value) { builder.addInt(13, value, 0); }

    /**
     * Adds an int field at slot 12.
     */
    public static void addIntSlot12(FlatBufferBuilder builder, int value) { builder.addInt(12, value, 0); }

    /**
     * Adds a byte field at slot 23.
     */
    public static void addByteSlot23(FlatBufferBuilder builder, byte value) { builder.addByte(23, value, 0); }

    /**
     * Adds an int field at slot 4.
     */
    public static void addIntSlot4(FlatBufferBuilder builder, int value) { builder.addInt(4, value, 0); }

    /**
     * Adds an int field at slot 8.
     */
    public static void addIntSlot8(FlatBufferBuilder builder, int value) { builder.addInt(8, value, 0); }

    /**
     * Adds an int field at slot 26.
     */
    public static void addIntSlot26(FlatBufferBuilder builder, int value) { builder.addInt(26, value, 0); }

    /**
     * Adds an int field at slot 22.
     */
    public static void addIntSlot22(FlatBufferBuilder builder, int value) { builder.addInt(22, value, 0); }

    /**
     * Adds an int field at slot 11.
     */
    public static void addIntSlot11(FlatBufferBuilder builder, int value) { builder.addInt(11, value, 0); }

    /**
     * Adds an int field at slot 9.
     */
    public static void addIntSlot9(FlatBufferBuilder builder, int value) { builder.addInt(9, value, 0); }

    /**
     * Adds an int field at slot 25.
     */
    public static void addIntSlot25(FlatBufferBuilder builder, int value) { builder.addInt(25, value, 0); }

    /**
     * Creates an offset vector from an array.
     */
    public static int createOffsetVector(FlatBufferBuilder builder, int[] data) {
        // Works like createIntVector, but each element is passed to addOffset rather than addInt,
        // still from last to first.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    /**
     * Adds a byte field at slot 16.
     */
    public static void addByteSlot16(FlatBufferBuilder builder, byte value) { builder.addByte(16, value, 0); }

    /**
     * Adds an int field at slot 2.
     */
    public static void addIntSlot2(FlatBufferBuilder builder, int value) { builder.addInt(2, value, 0); }

    /**
     * Adds an int field at slot 21.
     */
    public static void addIntSlot21(FlatBufferBuilder builder, int value) { builder.addInt(21, value, 0); }

    /**
     * Adds an int field at slot 10.
     */
    public static void addIntSlot10(FlatBufferBuilder builder, int value) { builder.addInt(10, value, 0); }

    /**
     * Adds an int field at slot 19.
     */
    public static void addIntSlot19(FlatBufferBuilder builder, int value) { builder.addInt(19, value, 0); }

    /**
     * Adds an int field at slot 27.
     */
    public static void addIntSlot27(FlatBufferBuilder builder, int value) { builder.addInt(27, value, 0); }

    /**
     * Adds an int field at slot 5.
     */
    public static void addIntSlot5(FlatBufferBuilder builder, int value) { builder.addInt(5, value, 0); }

    /**
     * Adds an int field at slot 24.
     */
    public static void addIntSlot24(FlatBufferBuilder builder, int value) { builder.addInt(24, value, 0); }

    /**
     * Adds an int field at slot 20.
     */
    public static void addIntSlot20(FlatBufferBuilder builder, int value) { builder.addInt(20, value, 0); }

}
