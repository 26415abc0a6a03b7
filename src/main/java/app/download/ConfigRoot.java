/*
 * Reads a root FlatBuffers table from a byte buffer and gives typed access to its scalar fields, a
 * name string, and two vectors of sub-tables (ListTable and CertDataInterface). Each getter looks
 * up its vtable slot and returns 0 or null when the field is absent, so an absent field can't be
 * told apart from a stored zero.
 */
package app.download;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class ConfigRoot extends Table {
    public final short getVersion() {
        int o = this.__offset(6);
        return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
    }

    public final int getBodyIndirect() {
        int o = this.__offset(16);
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public final ListTable getBodyEntry(int j) {
        ListTable obj = new ListTable();
        int o = this.__offset(16);
        // Vector elements are 4-byte offsets, so entry j is found at the vector start plus j*4 and
        // then followed indirectly. j is not checked, so callers must keep it below
        // getBodyIndirect.
        return o != 0 ? obj.init(this.__indirect(this.__vector(o) + j * 4), this.bb) : null;
    }

    public final String getName() {
        int o = this.__offset(4);
        return o != 0 ? this.__string(this.bb_pos + o) : null;
    }

    public final int getSize() {
        int o = this.__offset(10);
        // Length of the slot-10 vector, the same vector that getCert indexes.
        return o != 0 ? this.__vector_len(o) : 0;
    }

    public final int getChecksum() {
        int o = this.__offset(12);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public final short getFlags() {
        int o = this.__offset(8);
        return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
    }

    public final long getId() {
        int o = this.__offset(14);
        return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
    }

    public final CertDataInterface getCert(int j) {
        CertDataInterface obj = new CertDataInterface();
        int o = this.__offset(10);
        return o != 0 ? obj.init(this.__indirect(this.__vector(o) + j * 4), this.bb) : null;
    }

    /**
     * Sets the buffer to little-endian, as FlatBuffers data is laid out. It then adds the root
     * offset stored at the current position to that position: position 0 holding 12 puts the table
     * at 12. The byte-order change stays on the passed buffer.
     */
    public static ConfigRoot read(ByteBuffer bb) {
        ConfigRoot obj = new ConfigRoot();
        bb.order(ByteOrder.LITTLE_ENDIAN);
        obj.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return obj;
    }
}
