package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Writes a table of eight slots, with longs at 0 to 6 and an int at 7, and reads fields back from
 * a ByteBuffer. When fieldOffset returns 0, a long reads as 0 and the string reads as null.
 */
public final class RecordTable2 extends Table {
    /**
     * Adds a long field at slot 1.
     */
    public static void addLongSlot1(FlatBufferBuilder builder, long value) { builder.addLong(1, value, 0); }

    /**
     * Adds a long field at slot 6.
     */
    public static void addLongSlot6(FlatBufferBuilder builder, long value) { builder.addLong(6, value, 0); }

    /**
     * Ends a table builder.
     */
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * Writes a record table with provided fields.
     */
    public static int writeRecord(FlatBufferBuilder builder, long longValue0, long longValue1, long longValue2, long longValue3, long longValue4, long longValue5, long longValue6, int intValue7) {
        // Eight slots cover 0 through 7. The longs go in descending slot order, and the int at
        // slot 7 is added last.
        builder.startTable(8);
        addLongSlot6(builder, longValue6);
        addLongSlot5(builder, longValue5);
        addLongSlot4(builder, longValue4);
        addLongSlot3(builder, longValue3);
        addLongSlot2(builder, longValue2);
        addLongSlot1(builder, longValue1);
        addLongSlot0(builder, longValue0);
        addIntSlot7(builder, intValue7);
        return endTable(builder);
    }

    public static RecordTable2 getRootAsRecordTable2(ByteBuffer buffer) {
        // Each call allocates a new RecordTable2. Call init with an existing instance to reuse
        // one.
        return init(buffer, new RecordTable2());
    }

    /**
     * Reads the root offset from the buffer and points the given table at it.
     */
    public static RecordTable2 init(ByteBuffer buffer, RecordTable2 builder) {
        // This sets the byte order on the caller's buffer itself, and it stays little-endian after
        // return.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The stored int is relative to the current position. For example, position 8 holding 16
        // puts the table at 24. The read is absolute, so the buffer position does not move.
        return builder.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    /**
     * Adds an int field at slot 7.
     */
    public static void addIntSlot7(FlatBufferBuilder builder, int value) { builder.addOffset(7, value, 0); }

    /**
     * Adds a long field at slot 0.
     */
    public static void addLongSlot0(FlatBufferBuilder builder, long value) { builder.addLong(0, value, 0); }

    /**
     * Adds a long field at slot 3.
     */
    public static void addLongSlot3(FlatBufferBuilder builder, long value) { builder.addLong(3, value, 0); }

    /**
     * Adds a long field at slot 4.
     */
    public static void addLongSlot4(FlatBufferBuilder builder, long value) { builder.addLong(4, value, 0); }

    /**
     * Adds a long field at slot 2.
     */
    public static void addLongSlot2(FlatBufferBuilder builder, long value) { builder.addLong(2, value, 0); }

    /**
     * Adds a long field at slot 5.
     */
    public static void addLongSlot5(FlatBufferBuilder builder, long value) { builder.addLong(5, value, 0); }

    /**
     * Reads a long field at slot 6.
     */
    public long getLongField6() { int offset = __offset(6); return offset != 0 ? bb.getLong(offset + this.bb_pos) : 0L; }

    /**
     * Reads a long field at slot 16.
     */
    public long getLongField16() { int offset = __offset(16); return offset != 0 ? bb.getLong(offset + this.bb_pos) : 0L; }

    /**
     * Reads a string field at slot 18.
     */
    public String getStringField18() { int offset = __offset(18); return offset != 0 ? __string(offset + this.bb_pos) : null; }

    /**
     * Reads a long field at slot 4.
     */
    public long getLongField4() { int offset = __offset(4); return offset != 0 ? bb.getLong(offset + this.bb_pos) : 0L; }

    /**
     * Points this table at the given position in the buffer.
     */
    public RecordTable2 init(int i, ByteBuffer buffer) {
        // i is an absolute index into buffer, not relative to its position. The getters add field
        // offsets to it through this.bb_pos, because each getter's local offset hides this field.
        __reset(i, buffer);

        return this;
    }

    /**
     * Reads a long field at slot 10.
     */
    public long getLongField10() { int offset = __offset(10); return offset != 0 ? bb.getLong(offset + this.bb_pos) : 0L; }

    /**
     * Reads a long field at slot 12.
     */
    public long getLongField12() { int offset = __offset(12); return offset != 0 ? bb.getLong(offset + this.bb_pos) : 0L; }

    /**
     * Reads a long field at slot 8.
     */
    public long getLongField8() { int offset = __offset(8); return offset != 0 ? bb.getLong(offset + this.bb_pos) : 0L; }

    /**
     * Reads a long field at slot 14.
     */
    public long getLongField14() { int offset = __offset(14); return offset != 0 ? bb.getLong(offset + this.bb_pos) : 0L; }

}
