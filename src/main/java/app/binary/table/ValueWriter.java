package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ValueWriter extends Table {

    // Starts a table of two fields, adds each field and closes the table.
    public static int writePair(FlatBufferBuilder enc, int pos,int pos2) {
        // Two matches field ids 0x00 and 0x01. Note that pos2 fills field 0x01 and pos fills field
        // 0x00.
        enc.startTable(0x02);
        writeKind(enc, pos2);
        writeIndex(enc, pos);
        return result(enc);
    }

    public static void writeKind (FlatBufferBuilder enc, int v) { enc.addInt(0x01, v, 0); }
    public static void writeIndex(FlatBufferBuilder enc, int v) { enc.addOffset(0x00, v, 0); }
    public static int  result(FlatBufferBuilder enc)            { return enc.endTable(); }
}
