package app.collect.binder;

import java.util.ListIterator;

/**
 * ListIterator base where add, set and remove always throw UnsupportedOperationException.
 */
public abstract class ApplicationHolder<E> extends AdLoader<E> implements ListIterator<E> {
    /** Do not call this method. */
    @Deprecated
    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    /** Do not call this method. */
    @Deprecated
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
