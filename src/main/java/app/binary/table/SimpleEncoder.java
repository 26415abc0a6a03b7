package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SimpleEncoder extends Table {

    // Starts a table of one field, adds it and closes the table.
    public static int writeKind(FlatBufferBuilder enc, int v) {
        // One matches the single field id 0x00, which receives the value passed as v.
        enc.startTable(0x01);
        writeIndex(enc, v);
        return result(enc);
    }

    public static void writeIndex (FlatBufferBuilder enc, int v) { enc.addOffset(0x00, v, 0); }
    public static int  result     (FlatBufferBuilder enc)        { return enc.endTable(); }
}
