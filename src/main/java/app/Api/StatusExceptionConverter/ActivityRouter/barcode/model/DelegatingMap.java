package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map view that reads and writes through to the map it wraps.
 */
public class DelegatingMap extends AbstractMap {
    public final Map delegate;

    public DelegatingMap(Map delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set entrySet() {
        return delegate.entrySet();
    }

    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return delegate.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return delegate.remove(key);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
