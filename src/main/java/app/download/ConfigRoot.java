package app.download;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.Api.codec.CodecBase;

/**
 * Read-only view over a little-endian buffer. Each getter looks up a field slot and returns 0 or
 * null when the field is absent.
 */
public final class ConfigRoot extends CodecBase {
    public final short getVersion() {
        int o = this.offsetOf(6);
        return (short) (o != 0 ? this.buffer.getShort(o + this.offset) : 0);
    }

    public final int getBodyIndirect() {
        int o = this.offsetOf(16);
        return o != 0 ? this.indirect(o) : 0;
    }

    public final ConfigTable getBodyEntry(int j) {
        ConfigTable obj = new ConfigTable();
        int o = this.offsetOf(16);
        // Vector entries are 4-byte offsets, so element j sits at vector start + j * 4; j = 3
        // reads at +12.
        return o != 0 ? obj.init(this.resolve(this.vector(o) + j * 4), this.buffer) : null;
    }

    public final String getName() {
        int o = this.offsetOf(4);
        return o != 0 ? this.readString(this.offset + o) : null;
    }

    public final int getSize() {
        int o = this.offsetOf(10);
        return o != 0 ? this.indirect(o) : 0;
    }

    public final int getChecksum() {
        int o = this.offsetOf(12);
        return o != 0 ? this.buffer.getInt(o + this.offset) : 0;
    }

    public final short getFlags() {
        int o = this.offsetOf(8);
        return (short) (o != 0 ? this.buffer.getShort(o + this.offset) : 0);
    }

    public final long getId() {
        int o = this.offsetOf(14);
        return o != 0 ? this.buffer.getLong(o + this.offset) : 0L;
    }

    public final CertDataInterface getCert(int j) {
        CertDataInterface obj = new CertDataInterface();
        int o = this.offsetOf(10);
        return o != 0 ? obj.init(this.resolve(this.vector(o) + j * 4), this.buffer) : null;
    }

    public static ConfigRoot read(ByteBuffer bb) {
        ConfigRoot obj = new ConfigRoot();
        // This changes the caller's buffer order, which stays little-endian afterwards.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root offset from that position; position 8
        // holding 16 puts the table at 24.
        obj.offset = bb.getInt(bb.position()) + bb.position();
        obj.buffer = bb;
        return obj;
    }
}
