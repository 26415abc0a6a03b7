/*
 * Reads and writes a seven-field FlatBuffers table holding three longs, two ints and two strings.
 * getRootAs wraps a little-endian buffer, and each getter maps to a writer slot through vtable
 * offset 4 plus twice the slot, so getLongSlot10 reads slot 3. Writers build the strings for slots
 * 0 and 6 first and then call create.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordTable extends Table {

    public static RecordTable getRootAs(ByteBuffer b) {
        return getRootAs(b, new RecordTable());
    }

    public static RecordTable getRootAs(ByteBuffer b, RecordTable obj) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is relative to the buffer's position, so a buffer whose position is not
        // zero still resolves its table.
        return obj.init(b.getInt(b.position()) + b.position(), b);
    }

    // vtable offset 4
    public String getStringSlot4() {
        // Returns null when slot 0 was never written, which happens when create got an id offset
        // of 0.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    // vtable offset 16
    public String getStringSlot16() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    // vtable offset 6
    public long getLongSlot6() {
        int o = __offset(6);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    // vtable offset 10
    public long getLongSlot10() {
        int o = __offset(10);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public RecordTable init(int offset, ByteBuffer buffer) {
        this.__reset(offset, buffer);
        return this;
    }

    // vtable offset 12
    public int getIntSlot12() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    // vtable offset 8
    public long getLongSlot8() {
        int o = __offset(8);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    // vtable offset 14
    public int getIntSlot14() {
        int o = __offset(14);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    // slot 0 : id
    public static void addIntSlot0(FlatBufferBuilder b, int v) {
        // Written with addOffset, so v must be the offset of a finished string; getStringSlot4
        // reads it back.
        b.addOffset(0, v, 0);
    }

    // slot 4 : mapId
    public static void addIntSlot4(FlatBufferBuilder b, int v) {
        b.addInt(4, v, 0);
    }

    // slot 2 : updatedAtMs
    public static void addLongSlot2(FlatBufferBuilder b, long v) {
        b.addLong(2, v, 0L);
    }

    // slot 1 : firstTimeMs
    public static void addLongSlot1(FlatBufferBuilder b, long v) {
        b.addLong(1, v, 0L);
    }

    // slot 3 : createdAtMs
    public static void addLongSlot3(FlatBufferBuilder b, long v) {
        b.addLong(3, v, 0L);
    }

    // slot 6 : statusCode
    public static void addIntSlot6(FlatBufferBuilder b, int v) {
        b.addOffset(6, v, 0);
    }

    // slot 5 : countryId
    public static void addIntSlot5(FlatBufferBuilder b, int v) {
        b.addInt(5, v, 0);
    }

    public static int create(FlatBufferBuilder b,
        int id, long firstTimeMs, long updatedAtMs, long createdAtMs, int mapId, int countryId, int statusCode) {

        // Seven slots, 0 through 6, one for each add method.
        b.startTable(7);

        // The three 8-byte longs are added before the 4-byte fields to keep padding small.
        addLongSlot3(b, createdAtMs);
        addLongSlot2(b, updatedAtMs);
        addLongSlot1(b, firstTimeMs);
        addIntSlot6(b, statusCode);
        addIntSlot5(b, countryId);
        addIntSlot4(b, mapId);
        addIntSlot0(b, id);

        return end(b);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
