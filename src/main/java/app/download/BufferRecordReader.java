package app.download;

import codec.util.buffer.CodecBase;

import java.nio.ByteBuffer;

public final class BufferRecordReader extends CodecBase {
   public final byte readByte8() {
      // fieldOffset yields 0 for an absent field, and the readers then return 0 or null instead of
      // reading the buffer.
      int offset = this.fieldOffset(8);
      return offset != 0 ? this.buffer.get(offset + this.position) : 0;
   }

   public final String readString4() {
      int offset = this.fieldOffset(4);
      return offset != 0 ? this.stringAt(offset + this.position) : null;
   }

   /**
    * Must be called before any read. It returns this so one reader can be pointed at another
    * record.
    */
   public final BufferRecordReader init(int position, ByteBuffer buffer) {
      this.position = position;
      this.buffer = buffer;
      return this;
   }

   public final String readString6() {
      int offset = this.fieldOffset(6);
      return offset != 0 ? this.stringAt(offset + this.position) : null;
   }
}
