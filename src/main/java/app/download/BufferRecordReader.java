/*
 * Reads fields from a FlatBuffers table: init points the reader at a position in a buffer, then
 * each accessor looks up its vtable slot and returns the stored value, or 0 or null when that
 * field was not written.
 */
package app.download;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class BufferRecordReader extends Table {
   public final byte readByte8() {
      // The vtable offsets 4, 6 and 8 are slots 0, 1 and 2.
      int offset = this.__offset(8);
      return offset != 0 ? this.bb.get(offset + this.bb_pos) : 0;
   }

   public final String readString4() {
      int offset = this.__offset(4);
      return offset != 0 ? this.__string(offset + this.bb_pos) : null;
   }

   public final BufferRecordReader init(int position, ByteBuffer buffer) {
      this.__reset(position, buffer);
      return this;
   }

   public final String readString6() {
      int offset = this.__offset(6);
      return offset != 0 ? this.__string(offset + this.bb_pos) : null;
   }
}
