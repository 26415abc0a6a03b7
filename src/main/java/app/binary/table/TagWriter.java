package app.binary.table;

import app.Api.runtime.BinaryWriter;
import app.Api.runtime.CodecBase;

public final class TagWriter extends CodecBase {
    // slot 1 : stringId
    public static void addIntSlot1(BinaryWriter builder, int stringId) {
        builder.addInt(1, stringId, 0);
    }

    // slot 0 : id
    public static void addIntSlot0(BinaryWriter builder, int id) {
        builder.add(0, id, 0);
    }

    public static int create(BinaryWriter builder,
        int id,
        int stringId,
        int value,
        int numberId,
        int numberValue) {

        // Five int slots, 0 to 4, are written below. More slots need a larger count here.
        builder.startObject(5);

        // Slots are added from 4 down to 0. Each call passes its slot index, so the order of these
        // calls does not decide where fields are placed.
        addIntSlot4(builder, numberValue);
        addIntSlot3(builder, numberId);
        addIntSlot2(builder, value);
        addIntSlot1(builder, stringId);
        addIntSlot0(builder, id);

        return end(builder);
    }

    // slot 3 : numberId
    public static void addIntSlot3(BinaryWriter builder, int numberId) {
        builder.add(3, numberId, 0);
    }

    // slot 4 : numberValue
    public static void addIntSlot4(BinaryWriter builder, int numberValue) {
        builder.addInt(4, numberValue, 0);
    }

    // slot 2 : value
    public static void addIntSlot2(BinaryWriter builder, int value) {
        builder.addInt(2, value, 0);
    }

    public static int end(BinaryWriter builder) {
        return builder.end();
    }
}
