/*
 * Static front end for storing and reading typed preference values through a CacheService found
 * over binder via ServiceManager. Each typed getter asks the service first. If the service is
 * missing or the call throws RemoteException or SecurityException, the getter reads the same prefs
 * file directly through PrefsHelper and uses the caller's default. The typed put methods retry a
 * null lookup once and report failure as false; putBundle, clear and remove try once and return
 * nothing. init registers a resolver so the registry can hand out the PreferenceService singleton
 * built by getInstance.
 */
package app.cache.ipc2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.cache.ipc.ServiceManager;
import app.tracker.support.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyValueStore {

    /**
     * Process-wide singleton, created on the first getInstance call.
     */
    public static PreferenceService instance;

    /**
     * Hands out the preference service only when the requested descriptor equals the decoded
     * constant, and returns null for every other descriptor.
     */
    public static final ServiceManager.Resolver binderFinder = new ServiceManager.Resolver() {
        @Override
        public final IBinder resolve(Context context, String descriptor) {
            if (StringDecoder.decode("").equals(descriptor)) {
                return getPreferenceService(context);
            }
            return null;
        }
    };

    /**
     * Converts the binder from ServiceManager with CacheService.Stub.asInterface. Callers treat a
     * null result as the service being unavailable.
     */
    public static CacheService getCacheService(Context ctx) {
        return (CacheService) ServiceManager.getInterface(ctx, StringDecoder.decode(""), new ServiceManager.InterfaceCaster() {
            @Override
            public final <TI extends IInterface> TI asInterface(IBinder binder) {
                return (TI) CacheService.Stub.asInterface(binder);
            }
        });
    }

    // Registers the resolver that gives the preference service to the host's binder registry
    public static void init(Context context) {
        registerBinderFinder(context);
    }

    /**
     * The context is not used; the same static resolver instance is added on every call.
     */
    public static void registerBinderFinder(Context context) {
        ServiceManager.addResolver(binderFinder);
    }

    /**
     * Double-checked locking builds the singleton once. The application context is preferred so
     * the service does not keep a shorter-lived context, with the given context as fallback when
     * getApplicationContext returns null.
     */
    public static final PreferenceService getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    instance = new PreferenceService(appContext != null ? appContext : context);
                }
            }
        }
        return instance;
    }

    public static PreferenceService getPreferenceService(Context context) {
        return getInstance(context);
    }

    /**
     * In local mode the prefs file is read directly. Otherwise the service returns a CursorWindow
     * whose blob is rebuilt into a Bundle and copied key by key into a HashMap. The result is null
     * when the service, window, blob or key set is missing, or when RemoteException is thrown. A
     * window that was obtained is always closed in finally.
     */
    public static Map<String, ?> getAllPreferences(Context context, String prefsName) {
        Map result;
        Bundle bundle;
        boolean isLocalMode = PreferenceService.isLocalMode;

        if (isLocalMode) {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll();
        }

        CursorWindow cursor = null;
        try {
            CacheService service = getCacheService(context);
            if (service == null) {
                return null;
            }

            cursor = service.getCursorWindow(prefsName);
            if (cursor == null) {
                return null;
            }

            // The first cell holds a marshalled Bundle with all entries
            byte[] bytes = cursor.getBlob(0, 0);
            if (bytes == null) {
                return null;
            }

            Parcel obtain = Parcel.obtain();
            obtain.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the Bundle is read.
            obtain.setDataPosition(0);
            bundle = Bundle.CREATOR.createFromParcel(obtain);
            obtain.recycle();
            result = new HashMap();
            Set<String> keySet = bundle.keySet();
            if (keySet != null) {
                for (String key : keySet) {
                    result.put(key, bundle.get(key));
                }
                return result;
            }
            return null;
        } catch (RemoteException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Asks for the service a second time when the first attempt returns nothing
    public static CacheService requireCacheService(Context context) {
        CacheService service = getCacheService(context);
        if (service == null) {
            service = getCacheService(context);
        }
        return service;
    }

    /**
     * Returns true only when a service was found and putInt returned normally; RemoteException
     * gives false, and other exceptions propagate. Nothing is written locally, unlike the fallback
     * in getInt.
     */
    public static boolean tryPutInt(Context context, String str, String str2, int i) {
        try {
            CacheService service = requireCacheService(context);
            if (service != null) {
                service.putInt(str, str2, i);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * Same as tryPutInt, with the success flag dropped.
     */
    @Deprecated
    public static void putInt(Context context, String str, String str2, int i) {
        tryPutInt(context, str, str2, i);
    }

    /**
     * Example: with no service, getInt(ctx, "p", "k", 5) returns the int stored under k in prefs
     * file p, or 5 if k is absent. A SecurityException from the lookup or call also leads to this
     * local read.
     */
    public static int getInt(Context context, String str, String str2, int i) {
        CacheService service;
        try {
            service = getCacheService(context);
            if (service != null) {
                return service.getInt(str, str2, i);
            }
        } catch (RemoteException | SecurityException e) {
            // ignore
        }
        return PrefsHelper.getPrefs(context, str).getInt(str2, i);
    }

    /**
     * Same contract as tryPutInt, for a long value.
     */
    public static boolean tryPutLong(Context context, String str, String str2, long j) {
        try {
            CacheService service = requireCacheService(context);
            if (service != null) {
                service.putLong(str, str2, j);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    @Deprecated
    public static void putLong(Context context, String str, String str2, long j) {
        tryPutLong(context, str, str2, j);
    }

    public static long getLong(Context context, String str, String str2, long j) {
        CacheService service;
        try {
            service = getCacheService(context);
            if (service != null) {
                return service.getLong(str, str2, j);
            }
        } catch (RemoteException | SecurityException e) {
            // ignore
        }
        return PrefsHelper.getPrefs(context, str).getLong(str2, j);
    }

    /**
     * Same contract as tryPutInt, for a boolean value.
     */
    public static boolean tryPutBoolean(Context context, String str, String str2, boolean z) {
        try {
            CacheService service = requireCacheService(context);
            if (service != null) {
                service.putBoolean(str, str2, z);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    @Deprecated
    public static void putBoolean(Context context, String str, String str2, boolean z) {
        tryPutBoolean(context, str, str2, z);
    }

    public static boolean getBoolean(Context context, String str, String str2, boolean z) {
        CacheService service;
        try {
            service = getCacheService(context);
            if (service != null) {
                return service.getBoolean(str, str2, z);
            }
        } catch (RemoteException | SecurityException e) {
            // ignore
        }
        return PrefsHelper.getPrefs(context, str).getBoolean(str2, z);
    }

    /**
     * Returns true only if the service was reached, following the same retry and RemoteException
     * handling as tryPutInt.
     */
    public static boolean putString(Context context, String str, String str2, String str3) {
        try {
            CacheService service = requireCacheService(context);
            if (service != null) {
                service.putString(str, str2, str3);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static String getString(Context context, String str, String str2, String str3) {
        CacheService service;
        try {
            service = getCacheService(context);
            if (service != null) {
                return service.getString(str, str2, str3);
            }
        } catch (RemoteException | SecurityException e) {
            // ignore
        }
        return PrefsHelper.getPrefs(context, str).getString(str2, str3);
    }

    /**
     * Sends the list as given to the service; a null service or RemoteException yields false.
     */
    public static boolean putStringList(Context context, String str, String str2, List<String> list) {
        try {
            CacheService service = requireCacheService(context);
            if (service != null) {
                service.putStringList(str, str2, list);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    @Deprecated
    public static void storeStringList(Context context, String str, String str2, List<String> list) {
        putStringList(context, str, str2, list);
    }

    /**
     * The fallback reads a string set, so the list it builds has no duplicates and follows the
     * set's iteration order. A missing or empty set gives null, not an empty list.
     */
    public static List<String> getStringList(Context context, String str, String str2) {
        List<String> list = null;
        CacheService service;
        try {
            service = getCacheService(context);
            if (service != null) {
                return service.getStringList(str, str2);
            }
        } catch (RemoteException | SecurityException e) {
            // ignore
        }
        SharedPreferences prefs = PrefsHelper.getPrefs(context, str);
        Set<String> stringSet = prefs.getStringSet(str2, null);
        if (stringSet != null && !stringSet.isEmpty()) {
            list = new ArrayList<>();
            list.addAll(stringSet);
        }
        return list;
    }

    /**
     * Makes a single lookup without the retry the typed setters use. A null service or
     * RemoteException leaves the bundle unwritten, and the caller gets no signal.
     */
    public static void putBundle(Context context, String str, Bundle bundle) {
        try {
            CacheService service = getCacheService(context);
            if (service != null) {
                service.putBundle(str, bundle);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * Same single-attempt, silent-failure pattern as putBundle.
     */
    public static void clear(Context context, String str) {
        try {
            CacheService service = getCacheService(context);
            if (service != null) {
                service.clear(str);
            }
        } catch (RemoteException e) {
        }
    }

    public static void remove(Context context, String str, String str2) {
        try {
            CacheService service = getCacheService(context);
            if (service != null) {
                service.remove(str, str2);
            }
        } catch (RemoteException e) {
        }
    }
}
