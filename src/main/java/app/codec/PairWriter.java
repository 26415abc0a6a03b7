/*
 * Builds a two-field table of offsets in slots 0 and 1. createPair adds slot 1 and then slot 0,
 * and returns the table's offset.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PairWriter extends Table {
  public static void addInt1(FlatBufferBuilder builder, int int1) {
    builder.addOffset(1, int1, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createPair(FlatBufferBuilder builder, int int0, int int1) {
    // No other table or vector may be open in this builder when the table starts.
    builder.startTable(2);
    PairWriter.addInt1(builder, int1);
    PairWriter.addInt0(builder, int0);
    return end(builder);
  }

  public static void addInt0(FlatBufferBuilder builder, int int0) {
    builder.addOffset(0, int0, 0);
  }
}
