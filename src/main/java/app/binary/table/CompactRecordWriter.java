package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The build record of a device: brand (slot 0), hardware name (1), core count as a short (2), kernel version (3)
 * and the vector of ABI names (4). Writers and readers in the style of the other tables here.
 */
public final class CompactRecordWriter extends Table {
    /** A vector of the given offsets (strings written before), first element first. */
    public static int writeInts(FlatBufferBuilder builder, int[] offsets) {
        builder.startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) {
            builder.addOffset(offsets[i]);
        }
        return builder.endVector();
    }

    public static int writeRecord(FlatBufferBuilder builder, int brand, int hardware, short cores, int kernel, int abis) {
        // The four offsets go in before the short, in descending slot order.
        builder.startTable(5);
        builder.addOffset(4, abis, 0);
        builder.addOffset(3, kernel, 0);
        builder.addOffset(1, hardware, 0);
        builder.addOffset(0, brand, 0);
        builder.addShort(2, cores, 0);
        return builder.endTable();
    }

    public static CompactRecordWriter getRoot(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        CompactRecordWriter record = new CompactRecordWriter();
        record.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return record;
    }

    public String brand() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public String hardware() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public short cores() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public String kernel() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
    public int abisLength() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }
    public String abis(int j) { int o = __offset(12); return o != 0 ? __string(__vector(o) + j * 4) : null; }
}
