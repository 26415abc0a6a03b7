package app.api.platform.services.barcode.model;

import java.util.ListIterator;

/** A list iterator that only reads: add, set and remove throw. */
public abstract class CertDataStub implements ListIterator {
    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
