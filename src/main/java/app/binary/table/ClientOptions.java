/*
 * Serializes one FlatBuffers table of 30 fields into a FlatBufferBuilder that the caller supplies.
 * writeRecord opens the table, puts each argument in its slot through the writeSlotN helpers, and
 * closes it with finish, returning the table's offset. The int[] overloads build vectors, and
 * these must be finished before the table is started, because the builder cannot build a vector
 * while a table is open. The offset a vector helper returns is then passed as the matching int
 * argument. The single-field helpers work only between writer.startTable(30) and finish.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Each writeSlotN name gives the slot its single-field overload writes. Every such write passes 0
 * as the default, so the builder leaves out a field whose value equals 0 unless force-defaults is
 * turned on.
 */
public final class ClientOptions extends Table {

    /**
     * Byte and addInt arguments are stored as they are. Arguments sent to addOffset helpers must
     * be offsets returned earlier by this same builder, for example from the vector helpers below.
     * Argument order does not match slot order: optionCount lands in slot 0 as an offset, and
     * predicates lands in slot 1 as an int.
     */
    public static int writeRecord(FlatBufferBuilder writer, int optionCount, int predicates, byte isDelete, byte depth, int optionIter, int scanRange, int limit, int indexes, int filterExpr, int valueCount, int values, int callback, int version, int partLength, int projection, int sort, int dataSpec, int txId, int collation, int writeParams, byte startChunkData, int cursor, int currentTxReadPreference, int lastTxReadPreference, int optionsAssumable, int offset, int totalCount, int index, int totalBytes, byte setClientReady) {
        // Thirty is the highest slot used, 29, plus one, and each of slots 0 to 29 is written
        // exactly once below.
        writer.startTable(30);
        // All 4-byte offsets and ints are added before the four 1-byte fields at the end, which
        // keeps the builder's alignment padding small.
        writeSlot28(writer, totalBytes);
        writeSlot27(writer, index);
        writeSlot26(writer, totalCount);
        writeSlot25(writer, offset);
        writeSlot24(writer, optionsAssumable);
        writeSlot23(writer, lastTxReadPreference);
        writeSlot22(writer, currentTxReadPreference);
        writeSlot21(writer, cursor);
        writeSlot19(writer, writeParams);
        writeSlot18(writer, collation);
        writeSlot17(writer, txId);
        writeSlot16(writer, dataSpec);
        writeSlot15(writer, sort);
        writeSlot14(writer, projection);
        writeSlot13(writer, partLength);
        writeSlot12(writer, version);
        writeSlot11(writer, callback);
        writeSlot10(writer, values);
        writeSlot9(writer, valueCount);
        writeSlot8(writer, filterExpr);
        writeSlot7(writer, indexes);
        writeSlot6(writer, limit);
        writeSlot5(writer, scanRange);
        writeSlot4(writer, optionIter);
        writeSlot1(writer, predicates);
        writeSlot0(writer, optionCount);
        // The byte fields come last: setClientReady goes to slot 29, startChunkData to slot 20,
        // depth to slot 3 and isDelete to slot 2.
        writeSlot29(writer, setClientReady);
        writeSlot20(writer, startChunkData);
        writeSlot3(writer, depth);
        writeSlot2(writer, isDelete);
        // The returned int is the table's offset in the builder, ready to go into a parent field
        // or the builder's own finish call.
        return finish(writer);
    }

    /**
     * Closes the table opened by writer.startTable, writes its vtable and returns the table
     * offset; it fails in the builder if no table is open.
     */
    public static int finish(FlatBufferBuilder writer) {
        return writer.endTable();
    }

    /**
     * Stores one byte in slot 2; a zero byte matches the default, so it is omitted and reads back
     * as 0.
     */
    public static void writeSlot2(FlatBufferBuilder writer, byte predicates) {
        writer.addByte(2, predicates, 0);
    }

    /**
     * Slot 0 holds an offset; passing 0 matches the default, so no field is written and the slot
     * reads as absent.
     */
    public static void writeSlot0(FlatBufferBuilder writer, int isDelete) {
        writer.addOffset(0, isDelete, 0);
    }

    /**
     * Builds a vector of 4-byte ints for slot 5 and returns its offset, to be called before the
     * table is started. A null array throws on its length, and an empty one gives a zero-length
     * vector.
     */
    public static int writeSlot5(FlatBufferBuilder writer, int[] limit) {
        writer.startVector(4, limit.length, 4);
        // The builder writes from the end of its buffer toward the front, so adding the last
        // element first leaves the elements in array order: for {10, 20, 30} it adds 30, 20, 10,
        // and a reader sees 10, 20, 30.
        for (int index = limit.length - 1; index >= 0; index--) {
            int value = limit[index];
            writer.addInt(value);
        }
        // endVector writes the element count in front of the data and returns the vector's offset.
        return writer.endVector();
    }

    public static void writeSlot29(FlatBufferBuilder writer, byte setClientReady) {
        writer.addByte(29, setClientReady, 0);
    }

    public static void writeSlot5(FlatBufferBuilder writer, int limit) {
        writer.addOffset(5, limit, 0);
    }

    /**
     * Unlike the int vectors, this vector holds offsets, so each element must be the offset of an
     * object already finished in this builder.
     */
    public static int writeSlot15(FlatBufferBuilder writer, int[] dataSpec) {
        writer.startVector(4, dataSpec.length, 4);
        for (int index = dataSpec.length - 1; index >= 0; index--) {
            int value = dataSpec[index];
            // addOffset turns each absolute builder offset into one relative to its own position,
            // so the order of these calls also decides the stored values.
            writer.addOffset(value);
        }
        return writer.endVector();
    }

    public static void writeSlot15(FlatBufferBuilder writer, int dataSpec) {
        writer.addOffset(15, dataSpec, 0);
    }

    public static int writeSlot14(FlatBufferBuilder writer, int[] sort) {
        writer.startVector(4, sort.length, 4);
        for (int index = sort.length - 1; index >= 0; index--) {
            int value = sort[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot14(FlatBufferBuilder writer, int sort) {
        writer.addOffset(14, sort, 0);
    }

    public static int writeSlot6(FlatBufferBuilder writer, int[] indexes) {
        writer.startVector(4, indexes.length, 4);
        for (int index = indexes.length - 1; index >= 0; index--) {
            int value = indexes[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot6(FlatBufferBuilder writer, int indexes) {
        writer.addOffset(6, indexes, 0);
    }

    public static int writeSlot10(FlatBufferBuilder writer, int[] callback) {
        writer.startVector(4, callback.length, 4);
        for (int index = callback.length - 1; index >= 0; index--) {
            int value = callback[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot10(FlatBufferBuilder writer, int callback) {
        writer.addOffset(10, callback, 0);
    }

    public static void writeSlot24(FlatBufferBuilder writer, int optionsAssumable) {
        writer.addOffset(24, optionsAssumable, 0);
    }

    public static void writeSlot21(FlatBufferBuilder writer, int cursor) {
        writer.addOffset(21, cursor, 0);
    }

    public static void writeSlot28(FlatBufferBuilder writer, int totalBytes) {
        writer.addOffset(28, totalBytes, 0);
    }

    public static int writeSlot13(FlatBufferBuilder writer, int[] projection) {
        writer.startVector(4, projection.length, 4);
        for (int index = projection.length - 1; index >= 0; index--) {
            int value = projection[index];
            writer.addOffset(value);
        }
        return writer.endVector();
    }

    public static void writeSlot13(FlatBufferBuilder writer, int projection) {
        writer.addOffset(13, projection, 0);
    }

    /**
     * Slot 27 is stored with addInt rather than as an offset, so index is the value itself; 0 is
     * omitted as the default.
     */
    public static void writeSlot27(FlatBufferBuilder writer, int index) {
        writer.addInt(27, index, 0);
    }

    public static int writeSlot11(FlatBufferBuilder writer, int[] version) {
        writer.startVector(4, version.length, 4);
        for (int index = version.length - 1; index >= 0; index--) {
            int value = version[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot11(FlatBufferBuilder writer, int version) {
        writer.addOffset(11, version, 0);
    }

    public static void writeSlot23(FlatBufferBuilder writer, int lastTxReadPreference) {
        writer.addOffset(23, lastTxReadPreference, 0);
    }

    public static int writeSlot4(FlatBufferBuilder writer, int[] scanRange) {
        writer.startVector(4, scanRange.length, 4);
        for (int index = scanRange.length - 1; index >= 0; index--) {
            int value = scanRange[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot20(FlatBufferBuilder writer, byte optionCount) {
        writer.addByte(20, optionCount, 0);
    }

    public static void writeSlot4(FlatBufferBuilder writer, int scanRange) {
        writer.addOffset(4, scanRange, 0);
    }

    /**
     * Whatever int is passed here is written as an offset in slot 19; writeRecord passes its
     * writeParams argument.
     */
    public static void writeSlot19(FlatBufferBuilder writer, int startChunkData) {
        writer.addOffset(19, startChunkData, 0);
    }

    public static int writeSlot12(FlatBufferBuilder writer, int[] partLength) {
        writer.startVector(4, partLength.length, 4);
        for (int index = partLength.length - 1; index >= 0; index--) {
            int value = partLength[index];
            writer.addOffset(value);
        }
        return writer.endVector();
    }

    public static void writeSlot12(FlatBufferBuilder writer, int partLength) {
        writer.addOffset(12, partLength, 0);
    }

    public static void writeSlot17(FlatBufferBuilder writer, int collation) {
        writer.addOffset(17, collation, 0);
    }

    public static void writeSlot25(FlatBufferBuilder writer, int offset) {
        writer.addOffset(25, offset, 0);
    }

    public static int writeSlot7(FlatBufferBuilder writer, int[] filterExpr) {
        writer.startVector(4, filterExpr.length, 4);
        for (int index = filterExpr.length - 1; index >= 0; index--) {
            int value = filterExpr[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot7(FlatBufferBuilder writer, int filterExpr) {
        writer.addOffset(7, filterExpr, 0);
    }

    public static void writeSlot22(FlatBufferBuilder writer, int currentTxReadPreference) {
        writer.addOffset(22, currentTxReadPreference, 0);
    }

    public static void writeSlot18(FlatBufferBuilder writer, int writeParams) {
        writer.addOffset(18, writeParams, 0);
    }

    /**
     * Builds an int vector whose returned offset is meant for the slot 0 offset writer.
     */
    public static int writeSlot0(FlatBufferBuilder writer, int[] isDelete) {
        writer.startVector(4, isDelete.length, 4);
        for (int index = isDelete.length - 1; index >= 0; index--) {
            int value = isDelete[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    /**
     * Slot 1 is written with addInt, so it takes a scalar, which writeRecord fills from
     * predicates.
     */
    public static void writeSlot1(FlatBufferBuilder writer, int depth) {
        writer.addInt(1, depth, 0);
    }

    public static void writeSlot16(FlatBufferBuilder writer, int txId) {
        writer.addOffset(16, txId, 0);
    }

    public static int writeSlot8(FlatBufferBuilder writer, int[] valueCount) {
        writer.startVector(4, valueCount.length, 4);
        for (int index = valueCount.length - 1; index >= 0; index--) {
            int value = valueCount[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot8(FlatBufferBuilder writer, int valueCount) {
        writer.addOffset(8, valueCount, 0);
    }

    public static int writeSlot9(FlatBufferBuilder writer, int[] values) {
        writer.startVector(4, values.length, 4);
        for (int index = values.length - 1; index >= 0; index--) {
            int value = values[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    public static void writeSlot9(FlatBufferBuilder writer, int values) {
        writer.addOffset(9, values, 0);
    }

    public static void writeSlot26(FlatBufferBuilder writer, int totalCount) {
        writer.addOffset(26, totalCount, 0);
    }

    /**
     * Builds an int vector with the same reversed order of adds as the other int vector helpers.
     */
    public static int writeSlot1(FlatBufferBuilder writer, int[] depth) {
        writer.startVector(4, depth.length, 4);
        for (int index = depth.length - 1; index >= 0; index--) {
            int value = depth[index];
            writer.addInt(value);
        }
        return writer.endVector();
    }

    /**
     * Stores one byte in slot 3, which writeRecord fills from its depth argument.
     */
    public static void writeSlot3(FlatBufferBuilder writer, byte optionIter) {
        writer.addByte(3, optionIter, 0);
    }
}
