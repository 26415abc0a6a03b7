/*
 * Chaining builder over ActivityRouter; every element passes through add, which rejects null.
 */
package app.collect.binder;

import java.util.Iterator;

public final class ServiceRequest<E> extends ActivityRouter<E> {
    /**
     * The requested capacity is ignored, and the parent starts with four slots.
     */
    public ServiceRequest(int initialCapacity) {
        super(4);
    }

    public ServiceRequest<E> addItem(E element) {
        super.add(element);
        return this;
    }

    public ServiceRequest<E> addAll(Iterator<? extends E> elements) {
        while (elements.hasNext()) {
            super.add(elements.next());
        }
        return this;
    }
}
