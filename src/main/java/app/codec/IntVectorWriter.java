/*
 * Writes either a one-field table holding an offset in slot 0 or a vector of offsets, and returns
 * the new object's offset within the builder. Any offsets passed in must already be written.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntVectorWriter extends Table {
  public static void addElement(FlatBufferBuilder builder, int element) {
    builder.addOffset(0, element, 0);
  }

  public static int end(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createSingle(FlatBufferBuilder builder, int value) {
    builder.startTable(1);
    IntVectorWriter.addElement(builder, value);
    return end(builder);
  }

  public static int createVector(FlatBufferBuilder builder, int[] values) {
    // Element size 4 and alignment 4 fit 32-bit offsets; an empty array yields an empty vector.
    builder.startVector(4, values.length, 4);
    // Vectors are built back to front.
    for (int i = values.length - 1; i >= 0; i--) {
      builder.addOffset(values[i]);
    }
    return builder.endVector();
  }
}
