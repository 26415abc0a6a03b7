/*
 * Writes and reads a thirteen-slot FlatBuffers table. The static add methods and create fill slots
 * of a table opened in a caller's builder, and getRootAsRecordTable3 binds an instance to a
 * finished buffer. Each getter maps a vtable offset to a value, returning 0 or null when the field
 * is absent. Writer slot n is read at vtable offset 4 + 2n, so slot 5 is read by getOwner at 14.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordTable3 extends Table {

    public static void addInt1(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static void addLong8(FlatBufferBuilder builder, long value) {
        builder.addLong(8, value, 0L);
    }

    public static void addInt11(FlatBufferBuilder builder, int value) {
        builder.addOffset(11, value, 0);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int create(FlatBufferBuilder builder, int field0, int field1, int field2,
        byte field3, int field4, int field5, int field6, long field7, long field8,
        long field9, long field10, int field11, long field12) {
        // The builder cannot have another object open. Strings or vectors whose offsets go in
        // field0, field1, field4, field5 and field11 must be built before this call.
        builder.startTable(13);

        // Fields are added from eight-byte longs down to the single byte to keep alignment padding
        // small. The call order does not change which slot a value lands in.
        addLong12(builder, field12);
        addLong10(builder, field10);
        addLong9(builder, field9);
        addLong8(builder, field8);
        addLong7(builder, field7);
        addInt11(builder, field11);
        addCount(builder, field6);
        addInt5(builder, field5);
        addInt4(builder, field4);
        addInt2(builder, field2);
        addInt1(builder, field1);
        addInt0(builder, field0);
        addByte3(builder, field3);
        return end(builder);
    }

    public static RecordTable3 getRootAsRecordTable3(ByteBuffer buffer) {
        // Allocates a new wrapper on every call; the two-argument form lets callers reuse one
        // instance.
        return getRootAsRecordTable3(buffer, new RecordTable3());
    }

    public static RecordTable3 getRootAsRecordTable3(ByteBuffer buffer, RecordTable3 obj) {
        // Switches the caller's buffer to little-endian as a side effect, because FlatBuffers data
        // is little-endian.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root offset, counted from that position. If
        // position 8 holds 24, the table starts at byte 32.
        return obj.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    public static void addByte3(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static void addInt0(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static void addLong7(FlatBufferBuilder builder, long value) {
        builder.addLong(7, value, 0L);
    }

    public static void addInt4(FlatBufferBuilder builder, int value) {
        builder.addOffset(4, value, 0);
    }

    public static void addLong10(FlatBufferBuilder builder, long value) {
        builder.addLong(10, value, 0L);
    }

    public static void addInt5(FlatBufferBuilder builder, int value) {
        builder.addOffset(5, value, 0);
    }

    public static void addLong12(FlatBufferBuilder builder, long value) {
        builder.addLong(12, value, 0L);
    }

    public static void addInt2(FlatBufferBuilder builder, int value) {
        builder.addInt(2, value, 0);
    }

    public static void addLong9(FlatBufferBuilder builder, long value) {
        builder.addLong(9, value, 0L);
    }

    public static void addCount(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value, 0);
    }

    public String getString6() {
        int offset = __offset(6);
        // __offset gives 0 when the vtable lacks the field. __string follows the stored relative
        // offset to the string's length prefix.
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public int getInt16() {
        int offset = __offset(16);
        // Vtable offset 16 is slot 6, the int written by addCount. The builder omits a written 0,
        // so an absent field and a zero read the same.
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public long getLong22() {
        int offset = __offset(22);
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }

    public String getString4() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public RecordTable3 init(int offset, ByteBuffer buffer) {
        this.__reset(offset, buffer);
        return this;
    }

    public byte getByte10() {
        int offset = __offset(10);
        return offset != 0 ? bb.get(offset + this.bb_pos) : 0;
    }

    public String getString12() {
        int offset = __offset(12);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public long getLong24() {
        int offset = __offset(24);
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }

    public String getString26() {
        int offset = __offset(26);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public int getInt8() {
        int offset = __offset(8);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public long getLong28() {
        int offset = __offset(28);
        // Vtable offset 28 is slot 12, the long that create takes as its last argument.
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }

    public String getOwner() {
        int offset = __offset(14);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }
}
