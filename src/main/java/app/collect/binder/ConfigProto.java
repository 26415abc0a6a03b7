package app.collect.binder;

import com.google.android.gms.internal.common.zzs;

import java.util.NoSuchElementException;

/**
 * Provides a skeletal implementation of the {@link java.util.ListIterator} interface to minimize the effort
 * required to implement this interface.
 *
 * <p>To implement a list iterator you may extend this class and implement the {@link #get(int)}
 * method to retrieve elements.
 */
public abstract class ConfigProto<E> extends ApplicationHolder<E> {
    /**
     * Fixed at construction; later changes to the source's size are not tracked.
     */
    public final int size;
    /**
     * Position of the next element, kept within 0..size.
     */
    public int index;

    /**
     * Constructs an iterator across a sequence of the given size whose initial
     * position is at the specified {@code position}.  That is, the first call to
     * {@link #next} will return the element at the specified position in the
     * sequence.
     *
     * <p>Calls to {@link #nextIndex()} and {@link #previousIndex()} will return
     * {@code position} and {@code position - 1}, respectively.
     *
     * @param size the size of the sequence
     * @param position the position of the first value to be returned
     */
    public ConfigProto(int size, int position) {
        // position may equal size, which starts at the end or gives an empty sequence. Anything
        // outside 0..size throws.
        zzs.zzb(position, size, "index");
        this.size = size;
        this.index = position;
    }

    /**
     * Returns the element with the specified index.
     *
     * @param index the index of the element to return
     * @return the element with the specified index
     */
    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at index, then advances.
        return get(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, so calling next and then previous returns the same element.
        return get(--index);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when at the start.
        return index - 1;
    }
}
