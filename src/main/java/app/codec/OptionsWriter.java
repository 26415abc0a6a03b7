/*
 * Builds a four-slot table with an offset in slot 0, ints in slots 1 and 2, and a boolean in slot
 * 3. createOptions adds the 4-byte fields before the 1-byte boolean so the builder inserts less
 * padding between them.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class OptionsWriter extends Table {
  public static void addInt1(FlatBufferBuilder builder, int int1) {
    builder.addInt(1, int1, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createOptions(FlatBufferBuilder builder, int int0, int intField1, int intField2,
      boolean boolean3) {
    builder.startTable(4);
    OptionsWriter.addInt2(builder, intField2);
    OptionsWriter.addInt1(builder, intField1);
    OptionsWriter.addInt0(builder, int0);
    OptionsWriter.addBoolean3(builder, boolean3);
    return end(builder);
  }

  public static void addBoolean3(FlatBufferBuilder builder, boolean boolean3) {
    // False is the default, so a false value is omitted unless the builder forces defaults.
    builder.addBoolean(3, boolean3, false);
  }

  public static void addInt2(FlatBufferBuilder builder, int intField2) {
    builder.addInt(2, intField2, 0);
  }

  public static void addInt0(FlatBufferBuilder builder, int int0) {
    builder.addOffset(0, int0, 0);
  }
}
