/*
 * Resolves service binders in-process through a list of pluggable resolvers and exposes them over
 * Binder through one shared LocalServiceManager. Its unbind call resolves a name, registers a
 * death recipient and stores the binder in a static map. lookup reads that map, and a binder's
 * death removes its entry again.
 */
package app.cache.ipc;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import app.cache.ipc2.KeyValueStore;

public final class BinderResolver {
    /**
     * Consulted in insertion order under its own lock; add appends to it.
     */
    public static final List<ServiceManager.Resolver> resolvers = new ArrayList<>(6);

    static {
        KeyValueStore.init(null);
    }

    public static LocalServiceManager instance;

    /**
     * The first resolver returning non-null wins; the result is null when none do or the list is
     * empty.
     */
    public static IBinder resolve(Context context, String name) {
        synchronized (resolvers) {
            for (ServiceManager.Resolver resolver : resolvers) {
                IBinder binder = resolver.resolve(context, name);
                if (binder != null) {
                    return binder;
                }
            }

            return null;
        }
    }

    /**
     * Lazily creates one shared manager; later calls return it whatever context they pass.
     */
    public static LocalServiceManager getInstance(Context context) {
        synchronized (LocalServiceManager.class) {
            if (instance == null) {
                instance = new LocalServiceManager(context);
            }
        }

        return instance;
    }

    public static class LocalServiceManager extends ServiceInterface.ServiceStub {
        /**
         * Static, so every manager instance shares the same name-to-binder entries.
         */
        public static final ArrayMap<String, IBinder> binderMap = new ArrayMap<>();
        public Context context;

        public LocalServiceManager(Context context) {
            this.context = context;
        }

        @Override
        public final void unbind(String name) {
            // Empty or null names leave the map untouched.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            synchronized (binderMap) {
                IBinder binderLocal = BinderResolver.resolve(this.context, name);
                if (binderLocal != null) {
                    // If linkToDeath throws, for example because the binder is already dead, the
                    // binder is not stored.
                    try {
                        binderLocal.linkToDeath(new LocalDeathRecipient(name), 0);
                        binderMap.put(name, binderLocal);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        @Override
        public final IBinder lookup(String name) {
            return binderMap.get(name);
        }

        public static ArrayMap getBinderMap() {
            return binderMap;
        }

        public static final class LocalDeathRecipient implements DeathRecipient {

            public String name = null;

            public LocalDeathRecipient(String name) {
                this.name = name;
            }

            @Override
            public final void binderDied() {
                synchronized (getBinderMap()) {
                    // Removes only this name's entry, so the next unbind for that name resolves it
                    // afresh.
                    getBinderMap().remove(name);
                }
            }
        }
    }

    public static void add(@NonNull ServiceManager.Resolver resolver) {
        synchronized (resolvers) {
            resolvers.add(resolver);
        }
    }
}
