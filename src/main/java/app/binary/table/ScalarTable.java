/*
 * Writes and reads a four-field FlatBuffers table: a float vector in slot 0, a float vector in
 * slot 1, a long in slot 2 and a string in slot 3. The vectors and the string are built first,
 * with the static helpers and the builder. Their offsets then go into createTable.
 * getRootAsScalarTable later maps a finished buffer onto an instance whose getters look up each
 * field through its vtable.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ScalarTable extends Table {

    public static int createFloatVector(FlatBufferBuilder builder, float[] values) {
        builder.startVector(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            builder.addFloat(values[i]);
        }

        return builder.endVector();
    }

    public static void addIntSlot1(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int
           createTable(FlatBufferBuilder builder, int value0, int value1, long value2, int value3) {
        // The long goes in before the three 4-byte offsets, so its 8-byte alignment is settled
        // first and less padding is needed.
        builder.startTable(4);
        addLongSlot2(builder, value2);
        addIntSlot3(builder, value3);
        addIntSlot1(builder, value1);
        addIntSlot0(builder, value0);

        return endTable(builder);
    }

    public static int createFloatVector2(FlatBufferBuilder builder, float[] values) {
        builder.startVector(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            builder.addFloat(values[i]);
        }

        return builder.endVector();
    }

    public static ScalarTable getRootAsScalarTable(ByteBuffer _bb) {
        ScalarTable obj = new ScalarTable();
        getRootAsScalarTable(_bb, obj);
        return obj;
    }

    public static ScalarTable getRootAsScalarTable(ByteBuffer _bb, ScalarTable obj) {
        // FlatBuffers data is little-endian, and this sets that byte order on the caller's own
        // buffer object.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root table offset is stored at the buffer's current position.
        obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
        return obj;
    }

    public static void addIntSlot0(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static void addLongSlot2(FlatBufferBuilder builder, long value) {
        builder.addLong(2, value, 0L);
    }

    public static void addIntSlot3(FlatBufferBuilder builder, int value) {
        builder.addOffset(3, value, 0);
    }

    public ScalarTable init(int _i, ByteBuffer _bb) {
        // __reset stores the buffer and the table position and reads where the vtable lies, so one
        // instance can be pointed at another table.
        __reset(_i, _bb);
        return this;
    }

    public int getValuesLength() {
        // Vtable entry 6 is slot 1, since entries start at 4 and step by 2 per slot. A result of 0
        // means the field was never written, so the length reads as 0.
        int o = __offset(6);
        return o != 0 ? __vector_len(o) : 0;
    }

    public float getValue(int index) {
        int o = __offset(6);
        // The index is not range-checked here and must stay below getValuesLength(); element i
        // lies 4*i bytes past the vector's first float.
        return o != 0 ? bb.getFloat(__vector(o) + index * 4) : 0.0F;
    }

    public int getItemsLength() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public long getLong() {
        int o = __offset(8);
        // Entry 8 is slot 2, the long passed as createTable's value2; an omitted or zero long
        // reads as 0L.
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public String getName() {
        int o = __offset(10);
        // Entry 10 is slot 3, so value3 must be a string offset; an absent field returns null
        // rather than an empty string.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public float getItem(int index) {
        int o = __offset(4);
        return o != 0 ? bb.getFloat(__vector(o) + index * 4) : 0.0F;
    }
}
