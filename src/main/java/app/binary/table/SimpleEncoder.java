package app.binary.table;

import app.Api.buffer.BinaryWriter;
import app.Api.buffer.CodecBase;

public final class SimpleEncoder extends CodecBase {

    // Starts a table of one field, adds it and closes the table.
    public static int writeKind(BinaryWriter enc, int v) {
        // One matches the single field id 0x00, which receives the value passed as v.
        enc.begin(0x01);
        writeIndex(enc, v);
        return result(enc);
    }

    public static void writeIndex (BinaryWriter enc, int v) { enc.emit(0x00, v, 0); }
    public static int  result     (BinaryWriter enc)        { return enc.finish(); }
}
