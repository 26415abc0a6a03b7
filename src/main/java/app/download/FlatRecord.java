package app.download;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.Api.codec.CodecBase;

/**
 * Reads a table from a little-endian buffer. Each getter returns 0 or null when its field is
 * absent.
 */
public final class FlatRecord extends CodecBase {
    public final short getId() {
        int offsetOf = offsetOf(6);
        if (offsetOf != 0) {
            return this.buffer.getShort(offsetOf + this.offset);
        }
        return (short) 0;
    }

    public final String getName() {
        int offsetOf = offsetOf(4);
        if (offsetOf != 0) {
            return readString(this.offset + offsetOf);
        }
        return null;
    }

    public final int getCount() {
        int offsetOf = offsetOf(10);
        if (offsetOf != 0) {
            return this.buffer.getInt(this.offset + offsetOf);
        }
        return 0;
    }

    public final ServerInfoTable getItem(int i) {
        ServerInfoTable t_item = new ServerInfoTable();
        int offsetOf = offsetOf(8);
        if (offsetOf != 0) {
            // Vector entries are 4-byte offsets, so entry 3 is 12 bytes past the vector start. i
            // is not range-checked here.
            t_item.init(indirect(vectorStart(offsetOf) + (i * 4)), this.buffer);
            return t_item;
        }
        return null;
    }

    public final int getLength() {
        int offsetOf = offsetOf(8);
        if (offsetOf != 0) {
            return readInt(offsetOf);
        }
        return 0;
    }

    public static FlatRecord wrap(ByteBuffer s_rs) {
        FlatRecord commonTable = new FlatRecord();
        // This changes the byte order of the caller's buffer itself.
        s_rs.order(ByteOrder.LITTLE_ENDIAN);
        // The root is located through the int stored at the current position, counted from that
        // position. For example, position 8 holding 16 puts the table at 24.
        commonTable.offset = s_rs.getInt(s_rs.position()) + s_rs.position();
        commonTable.buffer = s_rs;
        return commonTable;
    }
}
