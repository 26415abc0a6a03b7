/*
 * Writes a two-slot FlatBuffers table holding a float and an int, and separately a vector of
 * shorts whose elements are added last to first so they read back in array order.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Supports writing VectorRecord tables directly into a BinaryWriter.
 */
public final class VectorRecordBuilder extends Table {

    public static int endVectorRecordBuilder(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createVectorRecordBuilder(FlatBufferBuilder builder, float floatSlot0, int intSlot1) {
        builder.startTable(2);
        addIntSlot1(builder, intSlot1);
        addFloatSlot0(builder, floatSlot0);
        return endVectorRecordBuilder(builder);
    }

    public static int createShortVector(FlatBufferBuilder builder, short[] values) {
        builder.startVector(2, values.length, 2);
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addShort(values[i]);
        }
        return builder.endVector();
    }

    public static void addFloatSlot0(FlatBufferBuilder builder, float value) {
        // The default is 0.0, so any float comparing equal to it, negative zero included, is not
        // written.
        builder.addFloat(0, value, 0.0);
    }

    public static void addIntSlot1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }
}
