/*
 * Builds one five-slot FlatBuffers table inside a caller's FlatBufferBuilder, with three byte
 * fields and two offset fields. create opens the table, fills every slot and returns the finished
 * table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BlockWriter extends Table {

    public static void addByte1(FlatBufferBuilder builder, byte value) {
        builder.addByte(1, value, 0);
    }

    public static void addInt4(FlatBufferBuilder builder, int value) {
        // addOffset stores value relative to where it is written, so value must be the offset of
        // an object already finished in this builder. A value of 0 leaves the slot unwritten.
        builder.addOffset(4, value, 0);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int create(FlatBufferBuilder builder, byte field0, byte field1, int field2,
        byte field3, int field4) {
        builder.startTable(5);

        addInt4(builder, field4);
        addInt2(builder, field2);
        addByte3(builder, field3);
        addByte1(builder, field1);
        addByte0(builder, field0);
        return end(builder);
    }

    public static void addByte0(FlatBufferBuilder builder, byte value) {
        builder.addByte(0, value, 0);
    }

    public static void addInt2(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }

    public static void addByte3(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }
}
