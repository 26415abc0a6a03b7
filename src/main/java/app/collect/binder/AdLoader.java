package app.collect.binder;

import java.util.Iterator;

/**
 * Iterator base whose remove always throws, so its iterators are read-only.
 */
public abstract class AdLoader<E> implements Iterator<E> {
    /** Do not call this method. */
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
