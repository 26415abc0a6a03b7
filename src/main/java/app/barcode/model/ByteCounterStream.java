/*
 * Counts the bytes written to it and discards the data; byteCount holds the running total that
 * getByteCount returns.
 */
package app.barcode.model;

import androidx.annotation.NonNull;

import java.io.OutputStream;

/** An OutputStream that counts the bytes it receives. */
public final class ByteCounterStream extends OutputStream {
  public long byteCount = 0L;

  @Override
  public final void write(int ignored) {
    // Each call counts one byte; the value itself is ignored.
    byteCount += 1;
  }

  @Override
  public final void write(byte[] buffer) {
    byteCount += buffer.length;
  }

  @Override
  public final void write(@NonNull byte[] buffer, int offset, int length) {
    // Bounds follow OutputStream's contract: offset 2 with length 5 on a 6-byte buffer ends at 7,
    // so the call throws and nothing is counted.
    if (offset >= 0 && offset <= buffer.length && length >= 0) {
      int entitiesIndex = offset + length;
      // A negative sum means the int addition overflowed.
      if (entitiesIndex <= buffer.length && entitiesIndex >= 0) {
        byteCount += length;
        return;
      }
    }
    throw new IndexOutOfBoundsException();
  }

  public final long getByteCount() {
    return byteCount;
  }
}
