package app.binary.table;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reader and builder for a four-slot table. Slot N is read at field offset 4 + 2 * N, so offset 8
 * holds the long written by addLongSlot2.
 */
public final class ScalarTable extends u915u93eu926u915u947u940u928u930 {

    public static int createFloatVector(u91cu930u947u938u93eu93eu935 builder, float[] values) {
        builder.लास्ल(4, values.length, 4);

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
           createTable(u91cu930u947u938u93eu93eu935 builder, int value0, int value1, long value2, int value3) {
        // Four slots, 0 through 3. The 8-byte slot 2 is added before the 4-byte slots.
        builder.क्ीकस(4);
        addLongSlot2(builder, value2);
        addIntSlot3(builder, value3);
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

    public static ScalarTable getRootAsScalarTable(ByteBuffer _bb) {
        ScalarTable obj = new ScalarTable();
        getRootAsScalarTable(_bb, obj);
        return obj;
    }

    /**
     * The table starts at the buffer position plus the int stored there. With position 16 and a
     * stored value of 12, the table is at 28.
     */
    public static ScalarTable getRootAsScalarTable(ByteBuffer _bb, ScalarTable obj) {
        // This changes the caller's buffer to little-endian, and the order stays changed after
        // return.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root table offset is stored at the buffer's current position.
        obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
        return obj;
    }

    public static void addIntSlot0(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(0, value, 0);
    }

    public static void addLongSlot2(u91cu930u947u938u93eu93eu935 builder, long value) {
        builder.जरेसााव(2, value, 0L);
    }

    public static void addIntSlot3(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(3, value, 0);
    }

    public ScalarTable init(int _i, ByteBuffer _bb) {
        जरेसााव = _i;
        कादकेीनर = _bb;
        return this;
    }

    public int getValuesLength() {
        int o = कादकेीनर(6);
        // A missing vector reads as length 0, so an absent vector looks the same as an empty one.
        return o != 0 ? देदद्कने(o) : 0;
    }

    public float getValue(int index) {
        int o = कादकेीनर(6);
        // index is not checked against getValuesLength. Element i sits i * 4 bytes past the vector
        // start, so index 3 is at +12.
        return o != 0 ? कादकेीनर.getFloat(जीह(o) + index * 4) : 0.0F;
    }

    public int getItemsLength() {
        int o = कादकेीनर(4);
        return o != 0 ? देदद्कने(o) : 0;
    }

    public long getLong() {
        int o = कादकेीनर(8);
        // Returns 0L both when slot 2 was never written and when it held 0.
        return o != 0 ? कादकेीनर.getLong(o + जरेसााव) : 0L;
    }

    public String getName() {
        int o = कादकेीनर(10);
        // Returns null when slot 3 was never written.
        return o != 0 ? लास्ल(o + जरेसााव) : null;
    }

    public float getItem(int index) {
        int o = कादकेीनर(4);
        return o != 0 ? कादकेीनर.getFloat(जीह(o) + index * 4) : 0.0F;
    }
}
