package app.parcel.codec;

/**
 * A ByteIterator whose next() boxes nextByte(); bytes cannot be removed.
 */
public abstract class AbstractByteIterator implements ByteIterator {
    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
