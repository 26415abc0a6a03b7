package app.download;

import java.nio.ByteBuffer;

import app.Api.codec.CodecBase;

/**
 * Read-only view over a table in a buffer; absent fields read as 0 or null.
 */
public final class ListTable extends CodecBase {
    public final int getCount() {
        int o = this.offsetOf(6);
        return o != 0 ? this.indirect(o) : 0;
    }

    public final ResponseParcel getItem(int j) {
        ResponseParcel obj = new ResponseParcel();
        int o = this.offsetOf(12);
        // Element j's table offset is resolved from the 4-byte entry at vector start + j * 4.
        return o != 0 ? obj.init(this.resolve(this.vector(o) + j * 4), this.buffer) : null;
    }

    public final String getName() {
        int o = this.offsetOf(4);
        return o != 0 ? this.readString(this.offset + o) : null;
    }

    /**
     * Rebinds this object to the table at absolute offset i in bb.
     */
    public final ListTable init(int i, ByteBuffer bb) {
        this.offset = i;
        this.buffer = bb;
        return this;
    }

    public final short getCode() {
        int o = this.offsetOf(10);
        return (short) (o != 0 ? this.buffer.getShort(o + this.offset) : 0);
    }

    public final int getTotal() {
        int o = this.offsetOf(12);
        return o != 0 ? this.indirect(o) : 0;
    }

    public final int getId() {
        int o = this.offsetOf(8);
        return o != 0 ? this.buffer.getInt(o + this.offset) : 0;
    }

    /**
     * Reads the int element straight from the slot 6 vector; j = 2 reads at vector start + 8.
     */
    public final int getIdAt(int j) {
        int o = this.offsetOf(6);
        return o != 0 ? this.buffer.getInt(this.vector(o) + j * 4) : 0;
    }

    public final long getTimestamp() {
        int o = this.offsetOf(14);
        return o != 0 ? this.buffer.getLong(o + this.offset) : 0L;
    }
}
