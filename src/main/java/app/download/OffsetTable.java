package app.download;

import app.Api.codec.BinaryWriter;
import app.Api.codec.CodecBase;

public final class OffsetTable extends CodecBase {
    /**
     * Two-field table: slot 0 holds prev and slot 1 holds current, each with default 0.
     */
    public static int createOffset(BinaryWriter builder, int prev, int current) {
        builder.startObject(2);
        builder.addInt(1, current, 0);
        builder.addInt(0, prev, 0);
        return builder.endTable();
    }
}
