package app.binary.table;

import app.Api.buffer.BinaryWriter;
import app.Api.buffer.CodecBase;

public final class ValueWriter extends CodecBase {

    // Starts a table of two fields, adds each field and closes the table.
    public static int writePair(BinaryWriter enc, int pos,int pos2) {
        // Two matches field ids 0x00 and 0x01. Note that pos2 fills field 0x01 and pos fills field
        // 0x00.
        enc.begin(0x02);
        writeKind(enc, pos2);
        writeIndex(enc, pos);
        return result(enc);
    }

    public static void writeKind (BinaryWriter enc, int v) { enc.put(0x01, v, 0); }
    public static void writeIndex(BinaryWriter enc, int v) { enc.emit(0x00, v, 0); }
    public static int  result(BinaryWriter enc)            { return enc.finish(); }
}
