package app.binary.table;

import app.Api.runtime.BinaryWriter;
import app.Api.runtime.CodecBase;

public final class CounterWriter extends CodecBase {
    // slot 1 : count
    public static void addIntSlot1(BinaryWriter builder, int count) {
        builder.addInt(1, count, 0);
    }

    // slot 0 : id
    public static void addIntSlot0(BinaryWriter builder, int id) {
        builder.addInt(0, id, 0);
    }

    /**
     * Count is added before id, but each call passes its own slot index, so the call order does
     * not change where the fields are placed.
     */
    public static int create(BinaryWriter builder,
        int id,
        int count) {

        // Two slots, 0 and 1, are written below. A new slot needs this count raised.
        builder.startObject(2);

        addIntSlot1(builder, count);
        addIntSlot0(builder, id);

        return end(builder);
    }

    public static int end(BinaryWriter builder) {
        return builder.end();
    }
}
