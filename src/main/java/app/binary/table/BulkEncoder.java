/*
 * Encodes an eight-slot FlatBuffers table. The int[] overloads write 4-byte int vectors and return
 * their offsets, the int overloads store such an offset in one fixed slot, and writePayload wraps
 * startTable, all eight slot writes and endTable. Every vector has to be finished before
 * writePayload begins, because the builder refuses to start a vector while a table is open.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BulkEncoder extends Table {

    // Writes the ints as an array, adding them from last to first.
    public static int writeKind(FlatBufferBuilder encoder, int[] cnt) {
        // The builder fills its buffer from the back, so pushing the last element first leaves the
        // elements in array order: {5, 6, 7} reads back as 5, 6, 7. An empty array still gives a
        // valid zero-length vector.
        encoder.startVector(4, cnt.length, 4);
        for (int i = cnt.length - 1; i >= 0; i--) {
            encoder.addInt(cnt[i]);
        }
        return encoder.endVector();
    }

    /**
     * Slot 1. A value of 0 matches the default, so the field is left out unless the builder forces
     * defaults.
     */
    public static void writeKind(FlatBufferBuilder enc, int v) { enc.addOffset(0x01, v, 0); }

    public static int writeStatus(FlatBufferBuilder encoder, int[] cnt) {
        encoder.startVector(4, cnt.length, 4);
        for (int i = cnt.length - 1; i >= 0; i--) {
            encoder.addInt(cnt[i]);
        }
        return encoder.endVector();
    }

    public static void writeAttr(FlatBufferBuilder enc, int v) { enc.addOffset(0x06, v, 0); }

    // Starts a table of eight fields, adds each field and closes the table.
    public static int writePayload(FlatBufferBuilder encoder, int idx,
            int kind,
            int off,
            int total,
            int flags,
            int mode,
            int attr,
            int packed
         ) 
    {
        // The eight slot writers below use indices 0 to 7, which fit this count. Every field is a
        // 4-byte offset, so adding them from slot 7 down to slot 0 leaves no padding.
        encoder.startTable(0x08);
        writePacked(encoder, packed);
        writeAttr  (encoder, attr);
        writeMode  (encoder, mode);
        writeFlags (encoder, flags);
        writeTotal (encoder, total);
        writeOffset(encoder, off);
        writeKind  (encoder, kind);
        writeIndex (encoder, idx);

        // Returns the finished table's offset for use by a parent table or by the builder's finish
        // step.
        return result(encoder);
    }


    public static void writePacked(FlatBufferBuilder enc, int v) { enc.addOffset(0x07, v, 0); }

    public static int writePacked(FlatBufferBuilder encoder, int[] cnt) {
        encoder.startVector(4, cnt.length, 4);
        for (int i = cnt.length - 1; i >= 0; i--) {
            encoder.addInt(cnt[i]);
        }
        return encoder.endVector();
    }

    /**
     * Slot 0 holds idx, the offset of something already written to this builder.
     */
    public static void writeIndex(FlatBufferBuilder enc, int v) { enc.addOffset(0x00, v, 0); }

    public static int writeIndex(FlatBufferBuilder encoder, int[] values) {
        encoder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.addInt(values[i]);
        }
        return encoder.endVector();
    }

    public static int writeTotal(FlatBufferBuilder encoder, int[] values) {
        encoder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.addInt(values[i]);
        }
        return encoder.endVector();
    }

    public static void writeTotal(FlatBufferBuilder enc, int v) { enc.addOffset(0x03, v, 0); }

    public static int writeFlags(FlatBufferBuilder encoder, int[] values) {
        encoder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.addInt(values[i]);
        }
        return encoder.endVector();
    }

    public static void writeFlags(FlatBufferBuilder enc, int v) { enc.addOffset(0x04, v, 0); }

    public static int writeOffset(FlatBufferBuilder encoder, int[] values) {
        encoder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.addInt(values[i]);
        }
        return encoder.endVector();
    }

    public static void writeOffset(FlatBufferBuilder enc, int v) { enc.addOffset(0x02, v, 0); }

    public static int writeMode(FlatBufferBuilder encoder, int[] values) {
        encoder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            encoder.addInt(values[i]);
        }
        return encoder.endVector();
    }

    public static void writeMode(FlatBufferBuilder enc, int v) { enc.addOffset(0x05, v, 0); }

    /**
     * Must follow startTable, or the builder throws.
     */
    public static int result(FlatBufferBuilder enc) {
        return enc.endTable();
    }
}
