package app.binary.table;

import app.Api.buffer.BinaryWriter;
import app.Api.buffer.CodecBase;

public final class FrameEncoder extends CodecBase {

    // Starts a table of seven fields, adds each field and closes the table.
    public static int writeRecord(BinaryWriter enc,
            int idx,
            int kind,
            int off,
            short code,
            int vecCnt,
            int limit,
            byte tag) {

        // Seven matches field ids 0x00 to 0x06, each written once; keep it in step when a field is
        // added.
        enc.begin(0x07);
        // Int fields go in first, then the short code, then the byte tag, so the ids are not
        // written in numeric order.
        writeFlags(enc, limit);
        writeTotal(enc, vecCnt);
        writeOffset(enc, off);
        writeKind(enc, kind);
        writeIndex(enc, idx);
        writeCode(enc, code);
        writeFlag(enc, tag);
        return result(enc);
    }

    public static void writeKind (BinaryWriter enc, int v) { enc.emit (0x01, v, 0); }
    public static int  result(BinaryWriter enc)            { return enc.finish(); }

    public static void writeFlag(BinaryWriter enc, byte v) { enc.put(0x06, v, 0); }

    public static void writeCode (BinaryWriter enc, short v) { enc.put(0x03, v, 0); }

    public static void writeIndex(BinaryWriter enc, int v) { enc.emit(0x00, v, 0); }

    public static void writeTotal(BinaryWriter enc, int v) { enc.put(0x04, v, 0); }

    public static void writeFlags(BinaryWriter enc, int v) { enc.put(0x05, v, 0); }

    public static void writeOffset(BinaryWriter enc, int v) { enc.emit(0x02, v, 0); }
}
