package app.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The device-id record as a FlatBuffers table: version, CRC32 of the package name, a random token and the id. */
public final class BinaryTable extends Table {

    public static BinaryTable fromBuffer(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        BinaryTable table = new BinaryTable();
        table.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return table;
    }

    public String getId() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public static void startRecord(FlatBufferBuilder builder) {
        builder.startTable(4);
    }

    public static void addVersion(FlatBufferBuilder builder, byte version) {
        builder.addByte(0, version, 0);
    }

    public static void addChecksum(FlatBufferBuilder builder, long checksum) {
        builder.addLong(1, checksum, 0L);
    }

    public static void addToken(FlatBufferBuilder builder, int tokenOffset) {
        builder.addOffset(2, tokenOffset, 0);
    }

    public static void addId(FlatBufferBuilder builder, int idOffset) {
        builder.addOffset(3, idOffset, 0);
    }

    public static int endRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
