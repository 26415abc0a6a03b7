package app.download;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * One file of the sync response: name, id, MD5, download URL, priority and publish time. Absent
 * fields read as 0 or null.
 */
public final class CertDataInterface extends Table {
    public final String getName() {
        int o = this.__offset(4);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final String getId() {
        int o = this.__offset(6);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final String getMd5() {
        int o = this.__offset(8);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final String getUrl() {
        int o = this.__offset(10);
        return o != 0 ? this.__string(o + this.bb_pos) : null;
    }

    public final int getPriority() {
        int o = this.__offset(12);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final long getPublishTime() {
        int o = this.__offset(14);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
    }

    public final CertDataInterface init(int i, ByteBuffer bb) {
        this.__reset(i, bb);
        return this;
    }
}
