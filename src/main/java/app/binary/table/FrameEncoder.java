/*
 * Writes one seven-slot FlatBuffers table in a single call. Slots 0 to 2 hold offsets to objects
 * already in the builder, slot 3 holds a short, slots 4 and 5 hold ints, and slot 6 holds a byte.
 * Each field is omitted when its value is 0, unless the builder forces defaults.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FrameEncoder extends Table {

    // Starts a table of seven fields, adds each field and closes the table.
    public static int writeRecord(FlatBufferBuilder enc,
            int idx,
            int kind,
            int off,
            short code,
            int vecCnt,
            int limit,
            byte tag) {

        enc.startTable(0x07);
        // The 4-byte fields go first, then the short, then the byte. Adding them in descending
        // size leaves no alignment gaps. vecCnt lands in slot 4 and limit in slot 5.
        writeFlags(enc, limit);
        writeTotal(enc, vecCnt);
        writeOffset(enc, off);
        writeKind(enc, kind);
        writeIndex(enc, idx);
        writeCode(enc, code);
        writeFlag(enc, tag);
        return result(enc);
    }

    public static void writeKind (FlatBufferBuilder enc, int v) { enc.addOffset(0x01, v, 0); }
    public static int  result(FlatBufferBuilder enc)            { return enc.endTable(); }

    public static void writeFlag(FlatBufferBuilder enc, byte v) { enc.addByte(0x06, v, 0); }

    public static void writeCode (FlatBufferBuilder enc, short v) { enc.addShort(0x03, v, 0); }

    public static void writeIndex(FlatBufferBuilder enc, int v) { enc.addOffset(0x00, v, 0); }

    public static void writeTotal(FlatBufferBuilder enc, int v) { enc.addInt(0x04, v, 0); }

    public static void writeFlags(FlatBufferBuilder enc, int v) { enc.addInt(0x05, v, 0); }

    public static void writeOffset(FlatBufferBuilder enc, int v) { enc.addOffset(0x02, v, 0); }
}
