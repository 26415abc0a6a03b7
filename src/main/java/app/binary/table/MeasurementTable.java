/*
 * Reads and writes a thirteen-field FlatBuffers table. getRootAs wraps a little-endian buffer, and
 * each getter reads the writer slot found at vtable offset 4 plus twice the slot number, so
 * getIntSlot4 reads slot 0 and getStringSlot28 reads slot 12. Slots 1, 10 and 12 hold string
 * offsets, which a writer builds before calling create.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MeasurementTable extends Table {

    public static MeasurementTable getRootAs(ByteBuffer b) {
        return getRootAs(b, new MeasurementTable());
    }

    public static MeasurementTable getRootAs(ByteBuffer b, MeasurementTable obj) {
        // Sets the caller's buffer to little-endian, the FlatBuffers byte order, and the change
        // stays on that buffer. The int at the current position is the root offset relative to
        // that position, so a root offset of 12 read at position 100 puts the table at 112.
        b.order(ByteOrder.LITTLE_ENDIAN);
        return obj.init(b.getInt(b.position()) + b.position(), b);
    }

    // vtable offset 6
    public String getStringSlot6() {
        // __offset returns 0 when the field is absent from the vtable, so a string that was never
        // written reads back as null.
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    // vtable offset 28
    public String getStringSlot28() {
        int o = __offset(28);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    // vtable offset 24
    public String getStringSlot24() {
        int o = __offset(24);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    // vtable offset 10
    public double getDoubleSlot10() {
        int o = __offset(10);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0.0;
    }

    // vtable offset 18
    public byte getByteSlot18() {
        int o = __offset(18);
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }

    // vtable offset 20
    public int getIntSlot20() {
        int o = __offset(20);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public MeasurementTable init(int offset, ByteBuffer buffer) {
        this.__reset(offset, buffer);
        return this;
    }

    // vtable offset 26
    public long getLongSlot26() {
        int o = __offset(26);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    // vtable offset 12
    public double getDoubleSlot12() {
        int o = __offset(12);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0.0;
    }

    // vtable offset 16
    public float getFloatSlot16() {
        int o = __offset(16);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    // vtable offset 22
    public float getFloatSlot22() {
        int o = __offset(22);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    // vtable offset 4
    public int getIntSlot4() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    // vtable offset 8
    public double getDoubleSlot8() {
        int o = __offset(8);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0.0;
    }

    // vtable offset 14
    public float getFloatSlot14() {
        int o = __offset(14);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
    }

    // slot 0 : id
    public static void addIntSlot0(FlatBufferBuilder b, int v) {
        // addInt skips the write when v equals the default 0, unless the builder forces defaults;
        // getIntSlot4 then returns 0 for the missing field, so the value still round-trips.
        b.addInt(0, v, 0);
    }

    // slot 3 : available
    public static void addDoubleSlot3(FlatBufferBuilder b, double v) {
        b.addDouble(3, v, 0.0);
    }

    // slot 6 : usage
    public static void addFloatSlot6(FlatBufferBuilder b, float v) {
        b.addFloat(6, v, 0.0);
    }

    // slot 4 : durationMs
    public static void addDoubleSlot4(FlatBufferBuilder b, double v) {
        b.addDouble(4, v, 0.0);
    }

    // slot 1 : serviceId
    public static void addIntSlot1(FlatBufferBuilder b, int v) {
        // Uses addOffset, so v must be the builder offset of an already finished object;
        // getStringSlot6 reads this slot back as a string, and an offset of 0 is not stored and
        // reads back as null.
        b.addOffset(1, v, 0);
    }

    // slot 12 : changerId
    public static void addIntSlot12(FlatBufferBuilder b, int v) {
        b.addOffset(12, v, 0);
    }

    // slot 10 : intId
    public static void addIntSlot10(FlatBufferBuilder b, int v) {
        b.addOffset(10, v, 0);
    }

    // slot 7 : active
    public static void addByteSlot7(FlatBufferBuilder b, byte v) {
        b.addByte(7, v, 0);
    }

    // slot 8 : doubleId
    public static void addIntSlot8(FlatBufferBuilder b, int v) {
        b.addInt(8, v, 0);
    }

    // slot 5 : base
    public static void addFloatSlot5(FlatBufferBuilder b, float v) {
        b.addFloat(5, v, 0.0);
    }

    // slot 11 : index
    public static void addLongSlot11(FlatBufferBuilder b, long v) {
        b.addLong(11, v, 0L);
    }

    // slot 9 : bytes
    public static void addFloatSlot9(FlatBufferBuilder b, float v) {
        b.addFloat(9, v, 0.0);
    }

    // slot 2 : changeId
    public static void addDoubleSlot2(FlatBufferBuilder b, double v) {
        b.addDouble(2, v, 0.0);
    }

    public static int create(FlatBufferBuilder b,
        int id, int serviceId, double changeId, double available, double durationMs, float base, float usage, byte active,
        int doubleId, float bytes, int intId, long index, int changerId) {

        // 13 reserves vtable entries for slots 0 to 12. Every offset argument must already be
        // finished, since no other object can be built while this table is open.
        b.startTable(13);

        // Fields go in from widest to narrowest: the 8-byte long and doubles first, then the
        // 4-byte ints, floats and offsets, and the single byte last, which keeps alignment padding
        // small.
        addLongSlot11(b, index);
        addDoubleSlot4(b, durationMs);
        addDoubleSlot3(b, available);
        addDoubleSlot2(b, changeId);
        addIntSlot12(b, changerId);
        addIntSlot10(b, intId);
        addFloatSlot9(b, bytes);
        addIntSlot8(b, doubleId);
        addFloatSlot6(b, usage);
        addFloatSlot5(b, base);
        addIntSlot1(b, serviceId);
        addIntSlot0(b, id);
        addByteSlot7(b, active);

        return end(b);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
