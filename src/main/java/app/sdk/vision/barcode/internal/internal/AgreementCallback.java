package app.sdk.vision.barcode.internal.internal;

import java.util.ListIterator;

/**
 * A list iterator that only reads: remove, set and add throw UnsupportedOperationException.
 */
public abstract class AgreementCallback implements ListIterator<Object> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
