/*
 * Walks a ByteString from index 0 up to its size. The size is read once at construction, so
 * hasNext and nextByte both compare against a fixed bound.
 */
package app.parcel.codec;

import com.google.protobuf.ByteString;

import java.util.NoSuchElementException;

public final class SizedByteIterator extends AbstractByteIterator {

    public final ByteString bytes;

    public int position;

    public final int size;

    public SizedByteIterator(ByteString source) {
        this.position = 0;
        this.bytes = source;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int index = this.position;
        // Reading past the end throws NoSuchElementException instead of returning a byte; e.g.
        // with size 2, indices 0 and 1 are returned and the third call throws.
        if (index < this.size) {
            this.position = index + 1;
            return this.bytes.byteAt(index);
        } else {
            throw new NoSuchElementException();
        }
    }
}
