/*
 * Builds a two-int FlatBuffers table and returns its offset in the builder.
 */
package app.download;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class OffsetTable extends Table {
    /**
     * prev goes to field 0 and current to field 1. A value equal to the default 0 is not written.
     */
    public static int createOffset(FlatBufferBuilder builder, int prev, int current) {
        builder.startTable(2);
        builder.addInt(1, current, 0);
        builder.addInt(0, prev, 0);
        return builder.endTable();
    }
}
