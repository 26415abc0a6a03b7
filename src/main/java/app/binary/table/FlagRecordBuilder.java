package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Supports writing FlagRecord tables directly into a BinaryWriter.
 */
public final class FlagRecordBuilder extends Table {

    public static void addOffsetSlot1(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static int endFlagRecordBuilder(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * offsetSlot1 and offsetSlot2 must be offsets already produced by this builder.
     */
    public static int createFlagRecordBuilder(FlatBufferBuilder builder, int intSlot0, int offsetSlot1, int offsetSlot2, byte byteSlot3) {
        // Four slots. The 4-byte values (two offsets, then the int) go in before the single byte,
        // so add order differs from slot order.
        builder.startTable(4);
        addOffsetSlot2(builder, offsetSlot2);
        addOffsetSlot1(builder, offsetSlot1);
        addIntSlot0(builder, intSlot0);
        addByteSlot3(builder, byteSlot3);
        return endFlagRecordBuilder(builder);
    }

    public static void addByteSlot3(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static void addIntSlot0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static void addOffsetSlot2(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }
}
