package app.collect.binder;

import java.util.Arrays;

/**
 * List builder that rejects null elements. It grows the backing array on demand and copies it
 * before writing again whenever forceCopy is set.
 */
public class ActivityRouter<E> extends AgreementCallback<E> {
    public Object[] contents;
    public int size;

    /** Whether {@code contents} must be copied before it is written to again. */
    public boolean forceCopy;
    public ActivityRouter(int initialCapacity) {
        this.contents = new Object[4];
        this.size = 0;
    }
    public final ActivityRouter<E> add(E element) {
        if (element == null) {
            throw new NullPointerException();
        }
        ensureCapacity(size + 1);
        contents[size++] = element;
        return this;
    }

    /**
     * Ensure {@code contents} can hold at least this many elements. Grow if necessary.
     */
    public final void ensureCapacity(int minCapacity) {
        int oldCapacity = contents.length;
        // grow if necessary
        if (oldCapacity < minCapacity) {
            // Grow by half plus one, e.g. 4 becomes 7.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // If that is still short, use the next power of two at or above minCapacity, e.g.
                // 20 gives 32.
                int sextupleOldCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
                newCapacity = sextupleOldCapacity;
            }
            // The sum can wrap negative for very large capacities.
            if (newCapacity < 0) {
                // guard against overflow
                newCapacity = Integer.MAX_VALUE;
            }

            contents = Arrays.copyOf(contents, newCapacity);
            // The new array is unshared, so there is nothing left to protect.
            forceCopy = false;
        } else if (forceCopy) {
            // Copy before writing so the shared array is not changed.
            contents = contents.clone();
            forceCopy = false;
        }
    }
}
