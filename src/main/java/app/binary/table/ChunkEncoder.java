package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ChunkEncoder extends Table {

    // Starts a table of three fields, adds each field and closes the table.
    public static int writeRecord(FlatBufferBuilder enc, int idx, int pos,byte pad) {
        // Three matches field ids 0x00 to 0x02. The byte pad goes in last, after both int fields.
        enc.startTable(0x03);
        writeKind(enc, pos);
        writeIndex(enc, idx);
        writeFlag(enc, pad);
        return result(enc);
    }

    public static void writeIndex(FlatBufferBuilder enc, int v) { enc.addOffset(0x00, v, 0); }
    // Writes the ints as an array, adding them from last to first.
    public static int  writeIndex(FlatBufferBuilder enc, int[] v) {
        // A null array throws NullPointerException here. An empty one still begins and ends, with
        // nothing appended.
        enc.startVector(4, v.length, 4);
        for (int i = v.length - 1; i >= 0; i--) {
            enc.addInt(v[i]);
        }
        return enc.endVector();
    }
    public static void writeFlag (FlatBufferBuilder enc, byte v) { enc.addByte(0x02, v, 0); }
    public static void writeKind (FlatBufferBuilder enc, int v)  { enc.addInt(0x01, v, 0); }
    public static int  result    (FlatBufferBuilder enc)         { return enc.endTable(); }
}
