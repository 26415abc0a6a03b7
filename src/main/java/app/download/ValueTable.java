package app.download;

import java.nio.ByteBuffer;

import app.Api.codec.CodecBase;

public final class ValueTable extends CodecBase {
    public final int getId() {
        int o = this.offsetOf(6);
        return o != 0 ? this.buffer.getInt(o + this.offset) : 0;
    }

    public final String getKey() {
        int o = this.offsetOf(4);
        return o != 0 ? this.readString(o + this.offset) : null;
    }

    /**
     * Rebinds this object to the table at absolute offset i in bb, so one instance can be reused
     * per element.
     */
    public final ValueTable init(int i, ByteBuffer bb) {
        this.offset = i;
        this.buffer = bb;
        return this;
    }
}
