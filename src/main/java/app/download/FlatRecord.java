/*
 * Reads a FlatBuffers record table in place: a name, a short id, an int count and a vector of
 * ServerInfoTable items. wrap must be called first to position the view, and absent fields read as
 * 0 or null.
 */
package app.download;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class FlatRecord extends Table {
    public final short getId() {
        int offsetOf = __offset(6);
        if (offsetOf != 0) {
            return this.bb.getShort(offsetOf + this.bb_pos);
        }
        return (short) 0;
    }

    public final String getName() {
        int offsetOf = __offset(4);
        if (offsetOf != 0) {
            return __string(this.bb_pos + offsetOf);
        }
        return null;
    }

    public final int getCount() {
        int offsetOf = __offset(10);
        if (offsetOf != 0) {
            return this.bb.getInt(this.bb_pos + offsetOf);
        }
        return 0;
    }

    public final ServerInfoTable getItem(int i) {
        ServerInfoTable t_item = new ServerInfoTable();
        int offsetOf = __offset(8);
        if (offsetOf != 0) {
            // getItem and getLength share vtable slot 8, so getLength gives the item count.
            // Indexes at or past it are not checked.
            t_item.init(__indirect(__vector(offsetOf) + (i * 4)), this.bb);
            return t_item;
        }
        return null;
    }

    public final int getLength() {
        int offsetOf = __offset(8);
        if (offsetOf != 0) {
            return __vector_len(offsetOf);
        }
        return 0;
    }

    public static FlatRecord wrap(ByteBuffer s_rs) {
        FlatRecord commonTable = new FlatRecord();
        s_rs.order(ByteOrder.LITTLE_ENDIAN);
        // Reads the root offset at the buffer's current position, not at index 0, and switches the
        // passed buffer to little-endian.
        commonTable.__reset(s_rs.getInt(s_rs.position()) + s_rs.position(), s_rs);
        return commonTable;
    }
}
