/*
 * Read-only ListIterator over the list unwrapped from a ListWrapper, starting at the given index.
 * Navigation calls forward to the underlying iterator, and elements come back cast to String. add,
 * set and remove always throw UnsupportedOperationException.
 */
package app.parcel.codec;

import java.util.ListIterator;

public final class ImmutableListIterator implements ListIterator {
    public final ListWrapper list;
    public final ListIterator delegate;
    public final int index;

    public ImmutableListIterator(ListWrapper listWrapper, int index) {
        this.list = listWrapper;
        this.index = index;
        // The underlying iterator starts at index, so with index 2 the first next() returns
        // element 2 and nextIndex() starts at 2.
        this.delegate = ListWrapper.unwrap(listWrapper).listIterator(index);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        // The cast runs before the throw, so a non-String argument raises ClassCastException
        // instead.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // A non-String element in the wrapped list makes this throw ClassCastException.
        return (String) this.delegate.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}
