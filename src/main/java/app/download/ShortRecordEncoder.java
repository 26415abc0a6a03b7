package app.download;

import codec.util.buffer.BinaryWriter;
import codec.util.buffer.CodecBase;

public final class ShortRecordEncoder extends CodecBase {
   public static int encode(BinaryWriter writer, int field0, int field1) {
      // Two slots. Slot 1 is added before slot 0, and each uses 0 as its default.
      writer.startRecord(2);
      writer.addInt(1, field1, 0);
      writer.addInt(0, field0, 0);
      return writer.endRecord();
   }
}
