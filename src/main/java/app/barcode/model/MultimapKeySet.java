/*
 * Provides a key-set view over a map whose values are collections, tied to an owner zzbe. Queries
 * delegate to the map's key set. Iteration wraps the entry iterator in MapKeyIterator, so clear
 * removes keys one at a time through that iterator. remove drops a key, empties its collection,
 * and passes the removed count to zzg on the owner.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeySet extends RequestEncoder {
    public final zzbe owner;

    public MultimapKeySet(zzbe owner, Map map) {
        super(map);
        this.owner = owner;
    }

    @Override
    public final void clear() {
        // Removes keys through the iterator instead of clearing the map directly.
        IteratorUtils.clear(this.iterator());
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Equality is judged against the map's key set, so any set holding the same keys compares
        // equal.
        return this.map.keySet().equals(other);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new MapKeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object key) {
        Collection values = (Collection) this.map.remove(key);
        if (values != null) {
            int count = values.size();
            values.clear();
            zzbe.zzg(this.owner, count);
            // A key mapped to three values returns true. A key mapped to an empty collection is
            // still removed but returns false.
            return count > 0;
        }

        return false;
    }
}
