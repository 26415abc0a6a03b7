/*
 * Writes a five-slot FlatBuffers table of four longs and one short, either field by field through
 * the add methods between startTable and endTable, or in one call through
 * createStatsRecordBuilder.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Supports writing StatsRecord tables directly into a BinaryWriter.
 */
public final class StatsRecordBuilder extends Table {

    public static void addLongSlot2(FlatBufferBuilder builder, long value) {
        builder.addLong(2, value, 0L);
    }

    public static int endStatsRecordBuilder(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    /**
     * The four 8-byte longs are added before the 2-byte short so the back-to-front builder pads
     * less; a field equal to its default of 0 is skipped, so an all-zero call stores no field
     * data.
     */
    public static int createStatsRecordBuilder(FlatBufferBuilder builder, long longSlot0, short shortSlot1, long longSlot2, long longSlot3, long longSlot4) {
        builder.startTable(5);
        addLongSlot4(builder, longSlot4);
        addLongSlot3(builder, longSlot3);
        addLongSlot2(builder, longSlot2);
        addLongSlot0(builder, longSlot0);
        addShortSlot1(builder, shortSlot1);
        return endStatsRecordBuilder(builder);
    }

    public static void addLongSlot0(FlatBufferBuilder builder, long value) {
        builder.addLong(0, value, 0L);
    }

    public static void addShortSlot1(FlatBufferBuilder builder, short value) {
        builder.addShort(1, value, 0);
    }

    public static void addLongSlot4(FlatBufferBuilder builder, long value) {
        builder.addLong(4, value, 0L);
    }

    public static void addLongSlot3(FlatBufferBuilder builder, long value) {
        builder.addLong(3, value, 0L);
    }
}
