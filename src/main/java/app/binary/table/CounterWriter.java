/*
 * Builds a two-field FlatBuffers table: create opens the table, writes both fields as offsets to
 * objects the caller finished earlier, closes it, and returns the new table's offset for use in
 * finish or in another table.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CounterWriter extends Table {
    // slot 1 : count
    public static void addIntSlot1(FlatBufferBuilder builder, int count) {
        builder.addOffset(1, count, 0);
    }

    // slot 0 : id
    public static void addIntSlot0(FlatBufferBuilder builder, int id) {
        builder.addOffset(0, id, 0);
    }

    public static int create(FlatBufferBuilder builder,
        int id,
        int count) {

        builder.startTable(2);

        addIntSlot1(builder, count);
        addIntSlot0(builder, id);

        return end(builder);
    }

    public static int end(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
