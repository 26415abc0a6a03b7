/*
 * Builds a five-field FlatBuffers table whose slots 1, 2 and 4 hold offsets to objects the caller
 * finished earlier and whose slots 0 and 3 hold plain ints; create adds them from slot 4 down to
 * slot 0 and returns the table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TagWriter extends Table {
    // slot 1 : stringId
    public static void addIntSlot1(FlatBufferBuilder builder, int stringId) {
        builder.addOffset(1, stringId, 0);
    }

    // slot 0 : id
    public static void addIntSlot0(FlatBufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }

    public static int create(FlatBufferBuilder builder,
        int id,
        int stringId,
        int value,
        int numberId,
        int numberValue) {

        // Each offset argument must refer to an object finished before this call, because nothing
        // else can be built while the table is open.
        builder.startTable(5);

        addIntSlot4(builder, numberValue);
        addIntSlot3(builder, numberId);
        addIntSlot2(builder, value);
        addIntSlot1(builder, stringId);
        addIntSlot0(builder, id);

        return end(builder);
    }

    // slot 3 : numberId
    public static void addIntSlot3(FlatBufferBuilder builder, int numberId) {
        builder.addInt(3, numberId, 0);
    }

    // slot 4 : numberValue
    public static void addIntSlot4(FlatBufferBuilder builder, int numberValue) {
        builder.addOffset(4, numberValue, 0);
    }

    // slot 2 : value
    public static void addIntSlot2(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
