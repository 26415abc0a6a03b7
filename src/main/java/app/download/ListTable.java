/*
 * FlatBuffers table reached through ConfigRoot body entries; init positions it, and its getters
 * read vtable slots 4 to 14. Slot 6 is an inline int vector (getCount, getIdAt) and slot 12 a
 * vector of table offsets (getTotal, getItem). Absent fields read as 0 or null.
 */
package app.download;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class ListTable extends Table {
    public final int getCount() {
        int o = this.__offset(6);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public final BufferRecordReader getItem(int j) {
        BufferRecordReader obj = new BufferRecordReader();
        int o = this.__offset(12);
        return o != 0 ? obj.init(this.__indirect(this.__vector(o) + j * 4), this.bb) : null;
    }

    public final String getName() {
        int o = this.__offset(4);
        return o != 0 ? this.__string(this.bb_pos + o) : null;
    }

    /**
     * Points this accessor at the table starting at absolute offset i in bb and returns itself, so
     * calls can be chained.
     */
    public final ListTable init(int i, ByteBuffer bb) {
        this.__reset(i, bb);
        return this;
    }

    public final short getCode() {
        int o = this.__offset(10);
        return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
    }

    public final int getTotal() {
        int o = this.__offset(12);
        // Reads the same slot-12 vector as getItem, so it is the bound for getItem's index.
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public final int getId() {
        int o = this.__offset(8);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final int getIdAt(int j) {
        int o = this.__offset(6);
        // Int elements sit inline, 4 bytes apart, so element j is read directly at the vector
        // start plus j*4 rather than followed as an offset. j must stay below getCount.
        return o != 0 ? this.bb.getInt(this.__vector(o) + j * 4) : 0;
    }

    public final long getTimestamp() {
        int o = this.__offset(14);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
    }
}
