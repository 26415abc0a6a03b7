/*
 * Walks a cursor forward and backward over indices of an indexed source, fetching each element
 * through the abstract get as the cursor moves. The cursor sits between elements: next reads at
 * position and then advances, while previous steps back and then reads.
 */
package app.api.platform.services.barcode.model;

import java.util.NoSuchElementException;

import app.sdk.vision.barcode.internal.internal.Checks;
import app.Api.StatusExceptionConverter.ActivityRouter.parcel.support.IntCountingArrayAdapter;

/** Bidirectional iterator over the indices 0 to size, reading elements through get(int). */
public abstract class ClientFactory extends IntCountingArrayAdapter {
    public final int size;
    public int position;

    /**
     * The start position is checked against size before either field is assigned.
     */
    public ClientFactory(int size, int position) {
        Checks.checkIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads before moving: with size 3 and position 2, this returns get(2) and leaves position
        // at 3, so hasNext turns false.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moves before reading, so previous called right after next returns that same element
        // again.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    /** Returns the element with the specified index. */
    public abstract Object get(int index);
}
