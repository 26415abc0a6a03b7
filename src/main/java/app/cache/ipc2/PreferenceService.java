package app.cache.ipc2;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host side of {@link CacheService}: every call reads or writes the host's SharedPreferences
 * through {@link PrefsHelper}, and listeners hear of each changed key.
 */
public class PreferenceService extends CacheService.Stub {

    // When set, callers read their own process's preferences instead of asking the service
    public static volatile boolean isLocalMode = false;

    public final Context context;
    public final Map<String, List<CacheListener>> listeners = new HashMap<>();

    public PreferenceService(Context context) {
        this.context = context;
    }

    // One row, one column: the marshalled Bundle of every entry, read back by KeyValueStore.getAllPreferences
    @Override
    public CursorWindow getCursorWindow(String dbName) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : PrefsHelper.getAll(context, dbName).entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set) {
                bundle.putSerializable(entry.getKey(), new HashSet<>((Set<?>) value));
            } else {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        CursorWindow window = new CursorWindow(dbName);
        window.setNumColumns(1);
        window.allocRow();
        window.putBlob(bytes, 0, 0);
        return window;
    }

    @Override
    public String getString(String dbName, String key, String defaultValue) {
        return PrefsHelper.getString(context, dbName, key, defaultValue);
    }

    @Override
    public List<String> getStringList(String dbName, String key) {
        Set<String> set = PrefsHelper.getStringSet(context, dbName, key);
        return set == null ? null : new ArrayList<>(set);
    }

    @Override
    public int getInt(String dbName, String key, int defaultValue) {
        return PrefsHelper.getInt(context, dbName, key, defaultValue);
    }

    @Override
    public long getLong(String dbName, String key, long defaultValue) {
        return PrefsHelper.getLong(context, dbName, key, defaultValue);
    }

    @Override
    public float getFloat(String dbName, String key, float defaultValue) {
        return PrefsHelper.getFloat(context, dbName, key, defaultValue);
    }

    @Override
    public boolean getBoolean(String dbName, String key, boolean defaultValue) {
        return PrefsHelper.getBoolean(context, dbName, key, defaultValue);
    }

    @Override
    public boolean contains(String dbName, String key) {
        return PrefsHelper.contains(context, dbName, key);
    }

    @Override
    public void putString(String dbName, String key, String value) {
        PrefsHelper.putString(context, dbName, key, value);
        notifyChanged(dbName, key);
    }

    @Override
    public void putInt(String dbName, String key, int value) {
        PrefsHelper.putInt(context, dbName, key, value);
        notifyChanged(dbName, key);
    }

    @Override
    public void putLong(String dbName, String key, long value) {
        PrefsHelper.putLong(context, dbName, key, value);
        notifyChanged(dbName, key);
    }

    @Override
    public void putFloat(String dbName, String key, float value) {
        PrefsHelper.putFloat(context, dbName, key, value);
        notifyChanged(dbName, key);
    }

    @Override
    public void putBoolean(String dbName, String key, boolean value) {
        PrefsHelper.putBoolean(context, dbName, key, value);
        notifyChanged(dbName, key);
    }

    @Override
    public void putStringList(String dbName, String key, List<String> list) {
        PrefsHelper.putStringSet(context, dbName, key, list == null ? null : new HashSet<>(list));
        notifyChanged(dbName, key);
    }

    @Override
    public void putMap(String dbName, Map map) {
        PrefsHelper.putAllStrings(context, dbName, map);
        for (Object key : map.keySet()) {
            notifyChanged(dbName, (String) key);
        }
    }

    @Override
    public void putBundle(String dbName, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        PrefsHelper.putBundle(context, dbName, bundle);
        for (String key : bundle.keySet()) {
            notifyChanged(dbName, key);
        }
    }

    @Override
    public void remove(String dbName, String key) {
        PrefsHelper.remove(context, dbName, key);
        notifyChanged(dbName, key);
    }

    @Override
    public void clear(String dbName) {
        PrefsHelper.clear(context, dbName);
        notifyChanged(dbName, null);
    }

    // Listens to one key of a store
    @Override
    public void addListener(String dbName, String key, CacheListener listener) {
        register(dbName + '/' + key, listener, true);
    }

    // Listens to every key of a store
    @Override
    public void addListener(String dbName, CacheListener listener) {
        register(dbName, listener, true);
    }

    @Override
    public void putCallback(String dbName, String key, CacheListener listener) {
        register(dbName + '/' + key, listener, false);
    }

    @Override
    public void setCallback(String dbName, CacheListener listener) {
        register(dbName, listener, false);
    }

    public final void register(String name, CacheListener listener, boolean add) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(name);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(name, list);
            }
            list.remove(listener);
            if (add) {
                list.add(listener);
            }
        }
    }

    public final void notifyChanged(String dbName, String key) {
        List<CacheListener> targets = new ArrayList<>();
        synchronized (listeners) {
            if (listeners.containsKey(dbName)) targets.addAll(listeners.get(dbName));
            if (key != null && listeners.containsKey(dbName + '/' + key)) targets.addAll(listeners.get(dbName + '/' + key));
        }
        for (CacheListener listener : targets) {
            try {
                listener.remove(dbName, key);
            } catch (RemoteException e) {
                register(dbName, listener, false);
            }
        }
    }
}
