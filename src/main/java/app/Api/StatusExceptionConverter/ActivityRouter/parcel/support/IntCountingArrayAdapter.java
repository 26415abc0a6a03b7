/*
 * Because add and set are final here and always throw UnsupportedOperationException, no subclass
 * can re-enable them; iterators built on this class are read-only for those two operations.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import java.util.ListIterator;

/**
 * 用来限制使用 ListIterator 的 add 和 set 方法的。
 */
public abstract class IntCountingArrayAdapter extends app.collect.binder.AdLoader implements ListIterator {

    @Deprecated
    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

}
