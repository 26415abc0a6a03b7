package app.binary.table;

import app.Api.codec.BinaryWriter;
import app.Api.codec.CodecBase;

public final class BlockWriter extends CodecBase {

    public static void addByte1(BinaryWriter builder, byte value) {
        builder.addByte(1, value, 0);
    }

    public static void addInt4(BinaryWriter builder, int value) {
        builder.addOffset(4, value, 0);
    }

    public static int end(BinaryWriter builder) {
        return builder.endTable();
    }

    public static int create(BinaryWriter builder, byte field0, byte field1, int field2,
        byte field3, int field4) {
        // Five slots cover field ids 0 to 4.
        builder.startTable(5);

        // The two four-byte offsets go in before the three single bytes, so the wider values come
        // first.
        addInt4(builder, field4);
        addInt2(builder, field2);
        addByte3(builder, field3);
        addByte1(builder, field1);
        addByte0(builder, field0);
        return end(builder);
    }

    public static void addByte0(BinaryWriter builder, byte value) {
        builder.addByte(0, value, 0);
    }

    public static void addInt2(BinaryWriter builder, int value) {
        builder.addOffset(2, value, 0);
    }

    public static void addByte3(BinaryWriter builder, byte value) {
        builder.addByte(3, value, 0);
    }
}
