package app.download;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * One experiment of a FlatConfig: its three ids, the keys that trigger it, when it expires and a flag
 * byte. Absent fields read as 0 or null.
 */
public final class MessageTable extends Table {
    public final String getName() {
        int o = this.__offset(4);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final String getPath() {
        int o = this.__offset(6);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final String getKey() {
        int o = this.__offset(8);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final int getSize() {
        int o = this.__offset(10);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public final String getStringArrayItem(int j) {
        int o = this.__offset(10);
        return o != 0 ? this.__string(this.__vector(o) + j * 4) : null;
    }

    public final long getExpiresAt() {
        int o = this.__offset(12);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
    }

    public final byte getByteField() {
        int o = this.__offset(14);
        return o != 0 ? this.bb.get(o + this.bb_pos) : 0;
    }

    public final MessageTable init(int i, ByteBuffer bb) {
        this.__reset(i, bb);
        return this;
    }
}
