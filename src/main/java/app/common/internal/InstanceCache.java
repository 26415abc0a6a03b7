package app.common.internal;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * A class for caching object instances. Only one instance will be created by the {@link #create}
 * method and then cached; subsequent time {@link #get} is called, the cached value is returned.
 */
public abstract class InstanceCache<K, V> {

    /** Create a new value that is uniquely associated with the given key. */
    @NonNull
    public abstract V create(@NonNull K key);

    /**
     * Gets the instance for a given key from the cache or, if that key is not found, then calls
     * {@link #create} to create it and caches it.
     */
    @NonNull
    public V get(@NonNull K key) {
        // create runs while holding the map lock: each key is created at most once, but a slow
        // create blocks all other lookups.
        synchronized (instances) {
            if (instances.containsKey(key)) {
                return (V) instances.get(key);
            }
            V instance = create(key);
            instances.put(key, instance);
            return instance;
        }
    }

    @GuardedBy("instances")
    public final Map instances = new HashMap();
}
