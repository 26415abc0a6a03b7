/*
 * Builds a FlatBuffers table of four offset fields in slots 0 to 3, each pointing at an object
 * already written into the builder. createHeader opens the table, adds the four fields and closes
 * it, returning the new table's offset.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class HeaderWriter extends Table {
  public static void addInt1(FlatBufferBuilder builder, int int1) {
    // A zero offset equals the default, so the slot is left out of the table unless the builder
    // forces defaults.
    builder.addOffset(1, int1, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createHeader(FlatBufferBuilder builder, int int0, int int1,
      int int2, int int3) {
    builder.startTable(4);
    HeaderWriter.addInt3(builder, int3);
    HeaderWriter.addInt2(builder, int2);
    HeaderWriter.addInt1(builder, int1);
    HeaderWriter.addInt0(builder, int0);
    return end(builder);
  }

  public static void addInt0(FlatBufferBuilder builder, int int0) {
    builder.addOffset(0, int0, 0);
  }

  public static void addInt3(FlatBufferBuilder builder, int int3) {
    builder.addOffset(3, int3, 0);
  }

  public static void addInt2(FlatBufferBuilder builder, int int2) {
    builder.addOffset(2, int2, 0);
  }
}
