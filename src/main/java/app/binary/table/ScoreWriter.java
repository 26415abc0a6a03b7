/*
 * Builds a three-field FlatBuffers table: create takes id and playerId as offsets of objects
 * finished before the call, plus a plain int value.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ScoreWriter extends Table {
    // slot 1 : playerId
    public static void addIntSlot1(FlatBufferBuilder builder, int playerId) {
        builder.addOffset(1, playerId, 0);
    }

    // slot 0 : id
    public static void addIntSlot0(FlatBufferBuilder builder, int id) {
        builder.addOffset(0, id, 0);
    }

    public static int create(FlatBufferBuilder builder,
        int id,
        int playerId,
        int value) {

        builder.startTable(3);

        addIntSlot2(builder, value);
        addIntSlot1(builder, playerId);
        addIntSlot0(builder, id);

        return end(builder);
    }

    // slot 2 : value
    public static void addIntSlot2(FlatBufferBuilder builder, int value) {
        // A value of 0 matches the default and is not stored; a reader falling back to that
        // default still sees 0.
        builder.addInt(2, value, 0);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
