package app.collect.binder;

import com.google.android.gms.internal.common.zzag;

public final class CollectionListIterator<E> extends ConfigProto<E> {
    public final zzag list;

    /**
     * Constructs a list iterator over {@code list} starting at position {@code
     * start}; that is, the first call to {@link #next} will return {@code
     * list.get(start)}.
     */
    public CollectionListIterator(zzag list, int start) {
        // The size is read once, so later changes to the list's length are not seen. The start
        // must lie in 0..size.
        super(list.size(), start);
        this.list = list;
    }

    @Override
    public final E get(int index) {
        return (E) list.get(index);
    }
}
