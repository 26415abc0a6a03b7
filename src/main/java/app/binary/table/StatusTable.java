/*
 * Read-only accessor for a FlatBuffers table that exposes one int field, slot 1, read at vtable
 * offset 6 after getRootAs locates the root table in a little-endian buffer.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class StatusTable extends Table {

    public static StatusTable getRootAs(ByteBuffer b) {
        return getRootAs(b, new StatusTable());
    }

    public static StatusTable getRootAs(ByteBuffer b, StatusTable obj) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        return obj.init(b.getInt(b.position()) + b.position(), b);
    }

    // vtable offset 6
    public int getIntSlot6() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public StatusTable init(int offset, ByteBuffer buffer) {
        this.__reset(offset, buffer);
        return this;
    }
}
