/*
 * FlatBuffers table with a string key in slot 4 and an int id in slot 6, positioned by init. An
 * absent key reads as null and an absent id as 0.
 */
package app.download;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class ValueTable extends Table {
    public final int getId() {
        int o = this.__offset(6);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final String getKey() {
        int o = this.__offset(4);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final ValueTable init(int i, ByteBuffer bb) {
        this.__reset(i, bb);
        return this;
    }
}
