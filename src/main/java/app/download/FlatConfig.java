/*
 * Reads the fields of a FlatBuffers table in place from a little-endian ByteBuffer. Call wrap
 * first: it positions the table at the root offset stored at the buffer's current position. Each
 * getter looks up its vtable slot with __offset and returns 0 or null when the field is absent.
 * The vector fields each pair a count getter with an indexed accessor, and every accessor call
 * builds a new MessageTable or ListTable view.
 */
package app.download;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class FlatConfig extends Table {

    public final long getLongValue() {
        int offsetOf = __offset(16);
        if (offsetOf != 0) {
            // Vtable offset 16 is the slot of field index (16-4)/2 = 6.
            return this.bb.getLong(offsetOf + this.bb_pos);
        }
        return 0L;
    }

    public final MessageTable getMessage(int i) {
        MessageTable message = new MessageTable();
        int offsetOf = __offset(18);
        if (offsetOf != 0) {
            // Entry i sits 4 bytes per element into the vector and is followed to its child table.
            // i is not bounds-checked, so pass only indexes below getMessageCount.
            message.init(__indirect(__vector(offsetOf) + (i * 4)), this.bb);
            return message;
        }
        return null;
    }

    public final int getMessageCount() {
        int offsetOf = __offset(18);
        if (offsetOf != 0) {
            return __vector_len(offsetOf);
        }
        return 0;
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

    public final String getDescription() {
        int offsetOf = __offset(12);
        if (offsetOf != 0) {
            return __string(this.bb_pos + offsetOf);
        }
        return null;
    }

    public final short getType() {
        int offsetOf = __offset(8);
        if (offsetOf != 0) {
            return this.bb.getShort(offsetOf + this.bb_pos);
        }
        return (short) 0;
    }

    public final int getTagCount() {
        int offsetOf = __offset(14);
        if (offsetOf != 0) {
            return __vector_len(offsetOf);
        }
        return 0;
    }

    public final ListTable getTag(int i) {
        ListTable tag = new ListTable();
        int offsetOf = __offset(14);
        if (offsetOf != 0) {
            tag.init(__indirect(__vector(offsetOf) + (i * 4)), this.bb);
            return tag;
        }
        return null;
    }

    public final short getId() {
        int offsetOf = __offset(6);
        if (offsetOf != 0) {
            return this.bb.getShort(offsetOf + this.bb_pos);
        }
        return (short) 0;
    }

    public static FlatConfig wrap(ByteBuffer s_config) {
        FlatConfig config = new FlatConfig();
        s_config.order(ByteOrder.LITTLE_ENDIAN);
        // The 4 bytes at position hold the root offset relative to that position. For example,
        // position 0 with a stored 12 places the table at byte 12. Setting the byte order also
        // changes the caller's buffer.
        config.__reset(s_config.getInt(s_config.position()) + s_config.position(), s_config);
        return config;
    }
}
