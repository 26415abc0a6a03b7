/*
 * Serves as a base for AbstractMap subclasses that build their entry-set and values views lazily
 * and cache them, so repeated calls return the same view object.
 */
package app.barcode.model;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class CachingMapBase extends AbstractMap {
    /**
     * Both view fields are transient, so a deserialized map starts with null views and rebuilds
     * them on first use.
     */
    public transient Set entrySet;
    public transient Collection values;
    /**
     * Called only when the entrySet field is null: on the first call, or after the field is reset.
     */
    public abstract Set createEntrySet();

    // Entry set is created once and cached.
    @Override
    public final Set entrySet() {
        Set set = entrySet;
        if (set == null) {
            set = createEntrySet();
            entrySet = set;
        }
        return set;
    }

    // Values view is created once and cached.
    @Override
    public final Collection values() {
        Collection collection = values;
        if (collection == null) {
            collection = new MapValues(this);
            values = collection;
        }
        return collection;
    }
}
