package app.parcel.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

import java.util.NoSuchElementException;

public final class SizedByteIterator extends AbstractByteIterator {

    public final zzdb bytes;

    public int position;

    public final int size;

    public SizedByteIterator(zzdb source) {
        this.position = 0;
        this.bytes = source;
        // The size is read once here. Later changes to the source are not seen by hasNext.
        this.size = source.zzd();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        // Position advances only on success, so reading past the end throws without moving it.
        int index = this.position;
        if (index < this.size) {
            this.position = index + 1;
            return this.bytes.zzb(index);
        } else {
            throw new NoSuchElementException();
        }
    }
}
