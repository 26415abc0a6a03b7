/*
 * Walks a list by index in both directions. position is the index that next() would read, from 0
 * up to size, and subclasses supply the elements through get.
 */
package app.sdk.vision.barcode.internal.internal;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends AgreementCallback {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int i) {
        Checks.checkIndex(i, size, "index");
        this.size = size;
        this.position = i;
    }

    public abstract Object get(int i);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    /**
     * Reads at the old position, then advances: with size 3 and position 0, next returns get(0)
     * and leaves position at 1.
     */
    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        // Steps back before reading, so previous right after that next returns get(0) again and
        // leaves position at 0.
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
