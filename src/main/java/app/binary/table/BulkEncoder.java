package app.binary.table;

import app.Api.buffer.BinaryWriter;
import app.Api.buffer.CodecBase;

public final class BulkEncoder extends CodecBase {

    // Writes the ints as an array, adding them from last to first.
    public static int writeKind(BinaryWriter encoder, int[] cnt) {
        // Unlike the int overload of writeKind, this one sets no table field. It builds a separate
        // array and returns what endArray gives. A null array throws NullPointerException here,
        // before anything is begun.
        encoder.beginArray(4, cnt.length, 4);
        for (int i = cnt.length - 1; i >= 0; i--) {
            encoder.appendInt(cnt[i]);
        }
        return encoder.endArray();
    }

    public static void writeKind(BinaryWriter enc, int v) { enc.emit(0x01, v, 0); }

    /**
     * This matches every other int[] overload in this class. An empty array still begins and ends,
     * just with nothing appended.
     */
    public static int writeStatus(BinaryWriter encoder, int[] cnt) {
        encoder.beginArray(4, cnt.length, 4);
        for (int i = cnt.length - 1; i >= 0; i--) {
            encoder.appendInt(cnt[i]);
        }
        return encoder.endArray();
    }

    public static void writeAttr(BinaryWriter enc, int v) { enc.emit(0x06, v, 0); }

    // Starts a table of eight fields, adds each field and closes the table.
    public static int writePayload(BinaryWriter encoder, int idx,
            int kind,
            int off,
            int total,
            int flags,
            int mode,
            int attr,
            int packed
         ) 
    {
        // Eight matches field ids 0x00 to 0x07, each written once; raise it if a field is added.
        // Fields go in from the highest id down to 0x00.
        encoder.begin(0x08);
        // The write order runs opposite to the parameter order, so packed, the last argument, goes
        // in first.
        writePacked(encoder, packed);
        writeAttr  (encoder, attr);
        writeMode  (encoder, mode);
        writeFlags (encoder, flags);
        writeTotal (encoder, total);
        writeOffset(encoder, off);
        writeKind  (encoder, kind);
        writeIndex (encoder, idx);

        return result(encoder);
    }


    public static void writePacked(BinaryWriter enc, int v) { enc.emit(0x07, v, 0); }

    public static int writePacked(BinaryWriter encoder, int[] cnt) {
        encoder.beginArray(4, cnt.length, 4);
        for (int i = cnt.length - 1; i >= 0; i--) {
            encoder.appendInt(cnt[i]);
        }
        return encoder.endArray();
    }

    public static void writeIndex(BinaryWriter enc, int v) { enc.emit(0x00, v, 0); }

    public static int writeIndex(BinaryWriter encoder, int[] values) {
        encoder.beginArray(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.appendInt(values[i]);
        }
        return encoder.endArray();
    }

    public static int writeTotal(BinaryWriter encoder, int[] values) {
        encoder.beginArray(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.appendInt(values[i]);
        }
        return encoder.endArray();
    }

    public static void writeTotal(BinaryWriter enc, int v) { enc.emit(0x03, v, 0); }

    public static int writeFlags(BinaryWriter encoder, int[] values) {
        encoder.beginArray(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.appendInt(values[i]);
        }
        return encoder.endArray();
    }

    public static void writeFlags(BinaryWriter enc, int v) { enc.emit(0x04, v, 0); }

    public static int writeOffset(BinaryWriter encoder, int[] values) {
        encoder.beginArray(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.appendInt(values[i]);
        }
        return encoder.endArray();
    }

    public static void writeOffset(BinaryWriter enc, int v) { enc.emit(0x02, v, 0); }

    public static int writeMode(BinaryWriter encoder, int[] values) {
        encoder.beginArray(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.appendInt(values[i]);
        }
        return encoder.endArray();
    }

    public static void writeMode(BinaryWriter enc, int v) { enc.emit(0x05, v, 0); }

    public static int result(BinaryWriter enc) {
        return enc.finish();
    }
}
