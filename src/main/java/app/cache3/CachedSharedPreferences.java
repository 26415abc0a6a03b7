/*
 * Wraps an Android SharedPreferences file with an in-memory layer, so values written through its
 * editor can be read at once, before the background write reaches the file. getInstance returns
 * one instance per file name from a weakly held map. The editor records puts and removals in a
 * pending map and mirrors them into an editor of the underlying file. On apply or commit, flush
 * moves the pending changes into the counted cache, which the getters, contains and getAll check
 * before the file. apply writes the latest cached values on EXECUTOR, while commit writes
 * synchronously, and both release the cache entries afterwards so reads fall back to the file.
 */
package app.cache3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.tracker.support.util.StringDecoder;

public class CachedSharedPreferences implements SharedPreferences {
    /**
     * Runs the write tasks created by CachedEditor.apply off the calling thread.
     */
    public static final Executor EXECUTOR = ShadowExecutors.newOptimizedSingleThreadExecutor(StringDecoder.decode(""));
    /**
     * Keyed by file name alone and guarded by synchronizing on the map itself; weak references let
     * an unused instance be collected, after which the next lookup builds a fresh one.
     */
    public static final HashMap<String, WeakReference<SharedPreferences>> CACHE = new HashMap<>(5);

    public static SharedPreferences getInstance(Context context, String name) {
        return getInstance(context, name, Context.MODE_PRIVATE);
    }

    /**
     * Under the CACHE lock, reuses the live instance for name or creates and registers one when
     * none exists or the old one was collected. mode matters only on creation; a later call with
     * another mode gets the existing instance.
     */
    public static SharedPreferences getInstance(Context context,String name, int mode){
        if (context == null || TextUtils.isEmpty(name)){
            new IllegalArgumentException(StringDecoder.decode(""));
        }

        // Keeps the application context in place of the caller's when it is available, so a cached
        // instance does not hold a shorter-lived context.
        Context realContext = context.getApplicationContext();
        if (realContext != null) {
            context = realContext;
        }

        SharedPreferences sharedPreferences = null;
        synchronized (CACHE){
            WeakReference<SharedPreferences> reference = CACHE.get(name);
            if (reference != null) {
                sharedPreferences = reference.get();
            }

            if (sharedPreferences == null) {
                sharedPreferences = new CachedSharedPreferences(context, name, mode);
                CACHE.put(name, new WeakReference<>(sharedPreferences));
            }
        }
        return sharedPreferences;
    }

    public final Context context;
    public final String name;

    public final SharedPreferences delegate;
    /**
     * Keys written by an editor whose write is not finished, each with its newest value and the
     * number of unfinished writes that touch it; a value equal to this instance marks a removal.
     */
    public final ConcurrentHashMap<String, CountedValue> values;
    /**
     * True from a flushed clear until the next write task starts or a commit finishes; while set,
     * uncached keys are treated as absent instead of being read from the file.
     */
    public final AtomicBoolean cleared;
    /**
     * Serializes flush calls from different editors.
     */
    public final Object lock;

    public CachedSharedPreferences(Context context, String name, int mode) {
        this.lock = new Object();
        this.values = new ConcurrentHashMap<>(10);
        this.cleared = new AtomicBoolean(false);

        Context realContext = context.getApplicationContext();
        if (realContext != null) {
            context = realContext;
        }
        this.context = context;
        this.name = name;
        this.delegate = context.getSharedPreferences(name, mode);
    }

    @Override
    public boolean contains(String key) {
        // an entry holding this instance marks a pending removal
        boolean containsThisCache = values.containsKey(key);
        // A cached key is answered without the file: false for a removal marker, true otherwise.
        if (containsThisCache) {
            Object obj = getCached(key);
            if (obj == this) {
                return false;
            }
        } else {
            // cache was cleared, so the stored file no longer counts
            if (cleared.get()) return false;
        }

        return containsThisCache || delegate.contains(key);
    }

    @Override
    public Editor edit() {
        return new CachedEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        // Cached values override the file's entries, e.g. file {a=1, b=2} with cache {a=3,
        // b=marker} merges to {a=3, b=marker} and returns {a=3}; after a clear the file is
        // skipped.
        Map<String, ?> source;
        if (cleared.get()) {
            source = snapshot();
        } else {
            Map<String, Object> merged = new ConcurrentHashMap<>(delegate.getAll());
            merged.putAll(snapshot());
            source = merged;
        }
        // entries holding this instance mark pending removals
        source.values().removeAll(Collections.singleton(this));
        return source;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        // resolve returns null only when the file should be read. For example, getInt("n", 5) on a
        // pending removal gets 5 back and never touches the file.
        Boolean value = resolve(key, defValue);
        return value != null ? value : delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float value = resolve(key, defValue);
        return value != null ? value : delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer value = resolve(key, defValue);
        return value != null ? value : delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        Long value = resolve(key, defValue);
        return value != null ? value : delegate.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        // A null default can make resolve return null, in which case the file is read.
        String value = resolve(key, defValue);
        return value != null ? value : delegate.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> value = resolve(key, defValues);
        return value != null ? value : delegate.getStringSet(key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners are attached to the underlying preferences, so cache updates alone do not
        // notify them.
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Returns null for an uncached key; a removal marker is returned as is, so callers compare it
     * with this instance.
     */
    public final synchronized Object getCached(String key) {
        if (values.containsKey(key)) {
            CountedValue value = values.get(key);
            return value != null ? value.value : null;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final <T> T resolve(String key, T defValues) {
        Object value = getCached(key);
        if (this.equals(value)) {
            return defValues;
        } else if (cleared.get()) {
            return value != null ? (T)value : defValues;
        }  else {
            return (T)value;
        }
    }

    public final synchronized void clearValues() {
        if (!values.isEmpty()) {
            values.clear();
        }
    }

    /**
     * Drops the counts. Values are never null, because flush stores the marker instead of null,
     * and ConcurrentHashMap rejects null values.
     */
    public final synchronized Map<String, Object> snapshot() {
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>(values.size());
        for (ConcurrentHashMap.Entry<String, CountedValue> entry : values.entrySet()) {
            map.put(entry.getKey(), entry.getValue().value);
        }
        return map;
    }

    /**
     * Adds one unfinished write and replaces the value with the newest. For example, two applies
     * of a=1 then a=2, made before either task runs, leave a=2 with count 2.
     */
    public final synchronized void retain(String key, Object value) {
        if (values.containsKey(key)) {
            values.put(key, new CountedValue(++values.get(key).count, value));
        } else {
            values.put(key, new CountedValue(1, value));
        }
    }

    /**
     * Undoes one retain, and removes the entry when its count is one or less. In the example
     * above, the first task lowers a to count 1 and the second removes it, so a=2 stays cached
     * until both tasks have run.
     */
    public final synchronized void release(String key) {
        if (values.containsKey(key)) {
            if (values.get(key).count <= 1) {
                values.remove(key);
            } else {
                CountedValue value = values.get(key);
                values.put(key, new CountedValue(--value.count, value.value));
            }
        }
    }

    public static class CountedValue {
        public Object value;
        public int count = 0;

        public CountedValue(int k, Object v) {
            count = k;
            value = v;
        }
    }

    /**
     * Each put and remove goes both to pending, which feeds the cache, and to the underlying
     * editor, so the file write carries the same changes.
     */
    public final class CachedEditor implements Editor {
        public final Map<String, Object> pending = new HashMap<>();
        public Editor delegate = null;
        /**
         * Set by clear and consumed by the next flush, which then empties the cache and sets
         * cleared.
         */
        public boolean wasCleared = false;

        public CachedEditor() {
            this.delegate = CachedSharedPreferences.this.delegate.edit();
        }

        @Override
        public synchronized void apply() {
            // Copies pending because it is cleared right after and the task iterates later.
            // Flushing before queuing lets getters see the new values as soon as apply returns.
            Map<String, Object> changes = new HashMap<>(pending);
            flush(changes);
            pending.clear();
            Runnable writeTask = new Runnable() {
                @Override
                public void run() {
                    // From here on, uncached keys are read from the file again.
                    cleared.set(false);
                    for (Map.Entry<String, Object> entry : changes.entrySet()) {
                        String key = entry.getKey();
                        // Re-puts the current cached value rather than the one in changes, so a
                        // newer value flushed by a later editor wins. A null means the key is no
                        // longer cached and is skipped.
                        Object obj = getCached(key);
                        if (obj != null) {
                            if (obj instanceof String) {
                                delegate.putString(key, (String)obj);
                            } else if (obj instanceof Integer) {
                                delegate.putInt(key, (Integer)obj);
                            } else if (obj instanceof Boolean) {
                                delegate.putBoolean(key, (Boolean)obj);
                            } else if (obj instanceof Float) {
                                delegate.putFloat(key, (Float)obj);
                            } else if (obj instanceof Long) {
                                delegate.putLong(key, (Long)obj);
                            } else if (obj instanceof Set<?>) {
                                delegate.putStringSet(key, (Set<String>)obj);
                            } else if (obj instanceof CachedSharedPreferences) {
                                // removal marker
                                delegate.remove(key);
                            }
                            release(key);
                        }
                    }
                    // Commits the puts and any clear mirrored earlier, together with the re-put
                    // values.
                    delegate.commit();
                }
            };
            EXECUTOR.execute(writeTask);
        }

        @Override
        public synchronized Editor clear() {
            wasCleared = true;
            pending.clear();
            delegate.clear();
            return this;
        }

        @Override
        public synchronized boolean commit() {
            Map<String, Object> changes = new HashMap<>(pending);
            flush(changes);
            pending.clear();
            boolean success = delegate.commit();
            wasCleared = false;
            cleared.set(false);
            for (String key : changes.keySet()) {
                release(key);
            }
            return success;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value) {
            pending.put(key, value);
            delegate.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value) {
            pending.put(key, value);
            delegate.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putInt(String key, int value) {
            pending.put(key, value);
            delegate.putInt(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(String key, long value) {
            pending.put(key, value);
            delegate.putLong(key, value);
            return this;
        }

        @Override
        public synchronized Editor putString(String key, @Nullable String value) {
            pending.put(key, value);
            delegate.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String key, @Nullable Set<String> values) {
            pending.put(key, values);
            delegate.putStringSet(key, values);
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            // Removing a key put earlier in this editor cancels that put; otherwise this instance
            // is stored as the removal marker.
            if (pending.containsKey(key)) {
                pending.remove(key);
            } else {
                pending.put(key, CachedSharedPreferences.this);
            }
            delegate.remove(key);
            return this;
        }

        /**
         * A pending clear empties the cache before this batch is retained, so the batch's own
         * values survive it. Removals and null values, such as putString with null, are both
         * retained as the marker, which the getters turn into the default.
         */
        public final void flush(Map<String, Object> pending) {
            synchronized (lock) {
                if (wasCleared) {
                    clearValues();
                    wasCleared = false;
                    cleared.set(true);
                }

                for (Map.Entry<String, Object> entry : pending.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value == this || value == null) {
                        // store the removal marker
                        retain(key, CachedSharedPreferences.this);
                    } else {
                        retain(key, value);
                    }
                }
            }
        }
    }
}
