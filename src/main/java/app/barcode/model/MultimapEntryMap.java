/*
 * Map view over a backing map in which each key holds a Collection of values belonging to a zzbe
 * multimap. size, containsKey, equals, hashCode and toString go straight to the backing map. get
 * and remove pass the stored collections through the multimap, and remove also tells it how many
 * values left.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MultimapEntryMap extends CachingMapBase {
    public final transient Map map;
    public final zzbe multimap;

    public MultimapEntryMap(zzbe multimap, Map map) {
        super();
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public final void clear() {
        Map map = this.map;
        zzbe multimap = this.multimap;
        // If this view wraps the multimap's own top-level map, clearing goes through zzn on the
        // multimap. Otherwise IteratorUtils.execute runs a CachePolicy built over this view.
        if (map == zzbe.zzj(multimap)) {
            multimap.zzn();
        } else {
            IteratorUtils.execute(new CachePolicy(this));
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        return MapUtils.containsKey(map, key);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || map.equals(o);
    }

    @Override
    public final Set createEntrySet() {
        return new Context2(this);
    }

    @Override
    public final Object get(Object key) {
        Collection collection = (Collection) MapUtils.get(map, key);
        if (collection == null) {
            return null;
        }
        zzbe multimap = this.multimap;
        // The raw collection is handed to zzb together with its key rather than returned as is.
        return multimap.zzb(key, collection);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final Set keySet() {
        return multimap.zzq();
    }

    @Override
    public final Object remove(Object key) {
        Collection collection = (Collection) map.remove(key);
        if (collection == null) {
            return null;
        }
        zzbe multimap = this.multimap;
        // The values are copied into a fresh collection from zza before the stored one is cleared,
        // so the caller keeps them while the original is emptied. For example, removing a key that
        // holds three values passes 3 to zzg.
        Collection result = multimap.zza();
        result.addAll(collection);
        zzbe.zzg(multimap, collection.size());
        collection.clear();
        return result;
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
