/*
 * Bidirectional list cursor over size elements, with subclasses supplying each element through
 * get(position). index is the gap before the next element, and next and previous keep it within 0
 * to size.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import java.util.NoSuchElementException;

import app.sdk.vision.barcode.internal.internal.Checks;

public abstract class ServiceRequest extends IntCountingArrayAdapter {

    public int index;

    public final int size;

    public abstract Object get(int position);

    public ServiceRequest(int size, int position) {
        Checks.checkIndex(position, size, "index");
        this.size = size;
        this.index = position;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads the element at the cursor and then advances: with index 0, next returns get(0) and
        // leaves index at 1.
        return get(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back before reading, so a call to next followed by previous returns the same
        // element and restores the index.
        return get(--index);
    }

    @Override
    public final int previousIndex() {
        // At the start of the list, with index 0, this returns -1.
        return index - 1;
    }

}
