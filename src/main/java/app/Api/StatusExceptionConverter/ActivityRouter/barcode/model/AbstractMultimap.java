/*
 * Gives a property-access type lazily built, cached map and key-set views, and bases equality,
 * hash code and text on the map view. Subclasses supply createMap, createKeySet and put; each view
 * is built on first request and then reused.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.barcode.model;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements PropertyAccess {
    public transient Set keySetCache;
    public transient Map mapCache;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any PropertyAccess with an equal map view, so two different
        // subclasses with the same contents compare equal.
        if (obj instanceof PropertyAccess) {
            return asMap().equals(((PropertyAccess) obj).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        // The map view wraps a backing map; its text is the backing map's text.
        return ((DelegatingMap) asMap()).delegate.toString();
    }

    public abstract Map createMap();

    public abstract Set createKeySet();

    @Override
    public abstract boolean put(Object obj, Object obj2);

    @Override
    public final Map asMap() {
        Map map = this.mapCache;
        // createMap runs only while the cache is null; because the field is transient, it is null
        // again after Java deserialization.
        if (map != null) {
            return map;
        }
        Map createMap = createMap();
        this.mapCache = createMap;
        return createMap;
    }

    @Override
    public final Set keySet() {
        Set set = this.keySetCache;
        if (set != null) {
            return set;
        }
        Set createKeySet = createKeySet();
        this.keySetCache = createKeySet;
        return createKeySet;
    }
}
