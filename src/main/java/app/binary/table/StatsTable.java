/*
 * Writes and reads a six-slot FlatBuffers table: four float vectors in slots 0 to 3, a long in
 * slot 4 and a string in slot 5. Callers build each vector with one of the float-vector helpers
 * and the string with the builder. They then pass the resulting offsets to createTable, which must
 * run after them because nothing may be created while a table is open. getRootAsStatsTable binds
 * an instance to a finished buffer, and each getter finds its field through the vtable, returning
 * 0, 0.0F or null when the field is absent.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StatsTable extends Table {

    public static int createFloatVector(FlatBufferBuilder builder, float[] values) {
        // Each float takes four bytes with 4-byte alignment; endVector writes the length prefix.
        builder.startVector(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            // Writing back to front leaves values[0] first in the finished vector; an empty array
            // still yields a valid zero-length vector.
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
           createTable(FlatBufferBuilder builder, int value0, int value1, int value2, int value3, long value4, int value5) {
        // Six slots match indices 0 to 5. The long is added first so the 8-byte alignment is
        // settled before the 4-byte offsets.
        builder.startTable(6);
        addLongSlot4(builder, value4);
        addIntSlot5(builder, value5);
        addIntSlot3(builder, value3);
        addIntSlot2(builder, value2);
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

    public static StatsTable getRootAsStatsTable(ByteBuffer _bb) {
        StatsTable obj = new StatsTable();
        getRootAsStatsTable(_bb, obj);
        return obj;
    }

    public static StatsTable getRootAsStatsTable(ByteBuffer _bb, StatsTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root table offset is stored at the buffer's current position.
        obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
        return obj;
    }

    public static void addIntSlot0(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static void addLongSlot4(FlatBufferBuilder builder, long value) {
        builder.addLong(4, value, 0L);
    }

    public static int createFloatVector3(FlatBufferBuilder builder, float[] values) {
        builder.startVector(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            builder.addFloat(values[i]);
        }

        return builder.endVector();
    }

    public static void addIntSlot3(FlatBufferBuilder builder, int value) {
        builder.addOffset(3, value, 0);
    }

    public static void addIntSlot5(FlatBufferBuilder builder, int value) {
        builder.addOffset(5, value, 0);
    }

    public static int createFloatVector4(FlatBufferBuilder builder, float[] values) {
        builder.startVector(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            builder.addFloat(values[i]);
        }

        return builder.endVector();
    }

    public static void addIntSlot2(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }

    public StatsTable init(int _i, ByteBuffer _bb) {
        // Binding through __reset lets one instance be reused across buffers instead of allocating
        // a new one for every read.
        __reset(_i, _bb);
        return this;
    }

    public int getValuesLength() {
        int o = __offset(6);
        return o != 0 ? __vector_len(o) : 0;
    }

    public float getValue(int index) {
        int o = __offset(6);
        return o != 0 ? bb.getFloat(__vector(o) + index * 4) : 0.0F;
    }

    public int getItemsLength() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public long getLong() {
        // Entry 12 is slot 4 (4 + 2*4), the long passed as value4.
        int o = __offset(12);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public float getExtra(int index) {
        int o = __offset(8);
        return o != 0 ? bb.getFloat(__vector(o) + index * 4) : 0.0F;
    }

    public float getCount(int index) {
        int o = __offset(10);
        // Entry 10 is slot 3, the vector passed as value3; the index is not checked and must stay
        // below getCountLength().
        return o != 0 ? bb.getFloat(__vector(o) + index * 4) : 0.0F;
    }

    public int getCountLength() {
        int o = __offset(10);
        return o != 0 ? __vector_len(o) : 0;
    }

    public String getLabel() {
        int o = __offset(14);
        // Entry 14 is slot 5, so value5 must be a string offset; without the field the result is
        // null.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getExtraLength() {
        // Entry 8 is slot 2, the vector passed as value2, and the length is 0 when that vector was
        // never written.
        int o = __offset(8);
        return o != 0 ? __vector_len(o) : 0;
    }

    public float getItem(int index) {
        // Entry 4 is slot 0, the vector passed as value0; a missing vector yields 0.0F for any
        // index rather than an exception.
        int o = __offset(4);
        return o != 0 ? bb.getFloat(__vector(o) + index * 4) : 0.0F;
    }
}
