/*
 * Writes a two-int FlatBuffers table in slots 0 and 1 and returns its offset; zeros are left out
 * as defaults.
 */
package app.download;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ShortRecordEncoder extends Table {
   public static int encode(FlatBufferBuilder writer, int field0, int field1) {
      writer.startTable(2);
      writer.addInt(1, field1, 0);
      writer.addInt(0, field0, 0);
      return writer.endTable();
   }
}
