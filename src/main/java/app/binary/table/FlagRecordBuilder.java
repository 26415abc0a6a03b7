package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Supports writing FlagRecord tables directly into a BinaryWriter.
 */
public final class FlagRecordBuilder extends Table {

    public static void addIntSlot1(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static int endFlagRecordBuilder(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * offsetSlot0 must be an offset already produced by this builder.
     */
    public static int createFlagRecordBuilder(FlatBufferBuilder builder, int offsetSlot0, int intSlot1, int intSlot2, byte byteSlot3) {
        // Four slots. The 4-byte values (two ints, then the offset) go in before the single byte,
        // so add order differs from slot order.
        builder.startTable(4);
        addIntSlot2(builder, intSlot2);
        addIntSlot1(builder, intSlot1);
        addOffsetSlot0(builder, offsetSlot0);
        addByteSlot3(builder, byteSlot3);
        return endFlagRecordBuilder(builder);
    }

    public static void addByteSlot3(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static void addOffsetSlot0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static void addIntSlot2(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }
}
