package app.binary.table;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reader and builder for a six-slot table. Slot N is read at field offset 4 + 2 * N, so getLong at
 * 12 reads slot 4 and getLabel at 14 reads slot 5.
 */
public final class StatsTable extends u915u93eu926u915u947u940u928u930 {

    public static int createFloatVector(u91cu930u947u938u93eu93eu935 builder, float[] values) {
        builder.लास्ल(4, values.length, 4);

        // Elements are written from last to first and each takes 4 bytes, matching the stride the
        // getters use. All four float vector helpers follow this layout.
        for (int i = values.length - 1; i >= 0; i--) {
            builder.जरेसााव(values[i]);
        }

        return builder.लास्ल();
    }

    public static void addIntSlot1(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(1, value, 0);
    }

    public static int endTable(u91cu930u947u938u93eu93eu935 builder) {
        return builder.कादकेीनर();
    }

    public static int
           createTable(u91cu930u947u938u93eu93eu935 builder, int value0, int value1, int value2, int value3, long value4, int value5) {
        // Six slots, 0 through 5, and this count must cover the highest slot index. The 8-byte
        // slot 4 is added before the 4-byte slots.
        builder.क्ीकस(6);
        addLongSlot4(builder, value4);
        addIntSlot5(builder, value5);
        addIntSlot3(builder, value3);
        addIntSlot2(builder, value2);
        addIntSlot1(builder, value1);
        addIntSlot0(builder, value0);

        return endTable(builder);
    }

    public static int createFloatVector2(u91cu930u947u938u93eu93eu935 builder, float[] values) {
        builder.लास्ल(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            builder.जरेसााव(values[i]);
        }

        return builder.लास्ल();
    }

    public static StatsTable getRootAsStatsTable(ByteBuffer _bb) {
        StatsTable obj = new StatsTable();
        getRootAsStatsTable(_bb, obj);
        return obj;
    }

    /**
     * The table starts at the buffer position plus the int stored there. With position 0 and a
     * stored value of 20, the table is at 20.
     */
    public static StatsTable getRootAsStatsTable(ByteBuffer _bb, StatsTable obj) {
        // This changes the caller's buffer to little-endian as a side effect that outlasts the
        // call.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root table offset is stored at the buffer's current position.
        obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
        return obj;
    }

    public static void addIntSlot0(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(0, value, 0);
    }

    public static void addLongSlot4(u91cu930u947u938u93eu93eu935 builder, long value) {
        builder.जरेसााव(4, value, 0L);
    }

    public static int createFloatVector3(u91cu930u947u938u93eu93eu935 builder, float[] values) {
        builder.लास्ल(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            builder.जरेसााव(values[i]);
        }

        return builder.लास्ल();
    }

    public static void addIntSlot3(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(3, value, 0);
    }

    public static void addIntSlot5(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(5, value, 0);
    }

    public static int createFloatVector4(u91cu930u947u938u93eu93eu935 builder, float[] values) {
        builder.लास्ल(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; i--) {
            builder.जरेसााव(values[i]);
        }

        return builder.लास्ल();
    }

    public static void addIntSlot2(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(2, value, 0);
    }

    public StatsTable init(int _i, ByteBuffer _bb) {
        जरेसााव = _i;
        कादकेीनर = _bb;
        return this;
    }

    public int getValuesLength() {
        int o = कादकेीनर(6);
        // A missing vector reads as length 0 and its elements as 0.0F, so absence cannot be told
        // from emptiness.
        return o != 0 ? देदद्कने(o) : 0;
    }

    public float getValue(int index) {
        int o = कादकेीनर(6);
        // index is not checked against the vector length. Element i is i * 4 bytes past the vector
        // start, so index 2 is at +8.
        return o != 0 ? कादकेीनर.getFloat(जीह(o) + index * 4) : 0.0F;
    }

    public int getItemsLength() {
        int o = कादकेीनर(4);
        return o != 0 ? देदद्कने(o) : 0;
    }

    public long getLong() {
        // Returns 0L both when slot 4 was never written and when it held 0.
        int o = कादकेीनर(12);
        return o != 0 ? कादकेीनर.getLong(o + जरेसााव) : 0L;
    }

    public float getExtra(int index) {
        int o = कादकेीनर(8);
        return o != 0 ? कादकेीनर.getFloat(जीह(o) + index * 4) : 0.0F;
    }

    public float getCount(int index) {
        int o = कादकेीनर(10);
        // The count vector is field offset 10, slot 3. It uses the same 4-byte stride as the other
        // float vectors.
        return o != 0 ? कादकेीनर.getFloat(जीह(o) + index * 4) : 0.0F;
    }

    public int getCountLength() {
        int o = कादकेीनर(10);
        return o != 0 ? देदद्कने(o) : 0;
    }

    public String getLabel() {
        int o = कादकेीनर(14);
        // Returns null when slot 5 was never written.
        return o != 0 ? लास्ल(o + जरेसााव) : null;
    }

    public int getExtraLength() {
        int o = कादकेीनर(8);
        return o != 0 ? देदद्कने(o) : 0;
    }

    public float getItem(int index) {
        int o = कादकेीनर(4);
        return o != 0 ? कादकेीनर.getFloat(जीह(o) + index * 4) : 0.0F;
    }
}
