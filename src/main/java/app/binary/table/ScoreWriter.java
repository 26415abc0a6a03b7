package app.binary.table;

import app.Api.runtime.BinaryWriter;
import app.Api.runtime.CodecBase;

public final class ScoreWriter extends CodecBase {
    // slot 1 : playerId
    public static void addIntSlot1(BinaryWriter builder, int playerId) {
        builder.addInt(1, playerId, 0);
    }

    // slot 0 : id
    public static void addIntSlot0(BinaryWriter builder, int id) {
        builder.addInt(0, id, 0);
    }

    public static int create(BinaryWriter builder,
        int id,
        int playerId,
        int value) {

        // Three slots, 0 to 2, are written. Adding a field means raising this count.
        builder.startObject(3);

        // Slots are added highest first. Each call names its slot, so reordering the calls does
        // not move fields for readers.
        addIntSlot2(builder, value);
        addIntSlot1(builder, playerId);
        addIntSlot0(builder, id);

        return end(builder);
    }

    // slot 2 : value
    public static void addIntSlot2(BinaryWriter builder, int value) {
        builder.add(2, value, 0);
    }

    public static int end(BinaryWriter builder) {
        return builder.end();
    }
}
