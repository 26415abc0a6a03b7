package app.binary.table;

import app.Api.buffer.BinaryWriter;
import app.Api.buffer.CodecBase;

public final class ChunkEncoder extends CodecBase {

    // Starts a table of three fields, adds each field and closes the table.
    public static int writeRecord(BinaryWriter enc, int idx, int pos,byte pad) {
        // Three matches field ids 0x00 to 0x02. The byte pad goes in last, after both int fields.
        enc.begin(0x03);
        writeKind(enc, pos);
        writeIndex(enc, idx);
        writeFlag(enc, pad);
        return result(enc);
    }

    public static void writeIndex(BinaryWriter enc, int v) { enc.emit(0x00, v, 0); }
    // Writes the ints as an array, adding them from last to first.
    public static int  writeIndex(BinaryWriter enc, int[] v) {
        // A null array throws NullPointerException here. An empty one still begins and ends, with
        // nothing appended.
        enc.beginArray(4, v.length, 4);
        for (int i = v.length - 1; i >= 0; i--) {
            enc.appendInt(v[i]);
        }
        return enc.endArray();
    }
    public static void writeFlag (BinaryWriter enc, byte v) { enc.put (0x02, v, 0); }
    public static void writeKind (BinaryWriter enc, int v)  { enc.put (0x01, v, 0); }
    public static int  result    (BinaryWriter enc)         { return enc.finish(); }
}
