/*
 * Keeps a small key/value store and a persistent generated identifier in files under the app's
 * private storage, exposed through static getters and setters on one eagerly created instance.
 * Loading the class builds that instance, whose constructor starts a background thread that opens
 * the store and the identifier file, runs a legacy-preferences migration and initialises the SDK.
 * Every read goes through StoreFileObserver, which blocks callers until its background load has
 * finished, while writes update memory at once and reach disk after a 500 ms debounce. The
 * observer also reloads the file when something else changes it. Many getters fall back to
 * SharedPreferences or to the generated identifier when the store has no value.
 */
package app.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import app.tracker.support.util.StringDecoder;
import app.core.AppSdk;

@SuppressWarnings("ALL")
public class CacheManager {
    
    // Decoded eagerly; the results are not kept.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    /**
     * Store key under which addRecentItem and getRecentItems keep the joined list of recent items.
     */
    public static final String RECENT_KEY = StringDecoder.decode("");
    /**
     * Built lazily by getCacheDir, getObserver and getIdStore with double-checked locking on this
     * instance; volatile so a thread that skips the synchronized block still sees a fully
     * constructed object.
     */
    public volatile File cacheDir;
    public volatile StoreFileObserver observer;
    public volatile IdStore idStore;
    
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    /**
     * Created during class initialisation, so the first use of any static member starts the
     * constructor's background thread; every static helper reaches its state through this field.
     */
    public static volatile CacheManager instance = new CacheManager();
    
    /**
     * The thread opens the store and identifier file before the migration and AppSdk.init run, so
     * that later work finds them ready; foreground priority shortens the time callers blocked in
     * get wait on the first load.
     */
    public CacheManager() {
        final Thread thread = new Thread(StringDecoder.decode("")) {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
                getObserver();
                getIdStore();
                new LegacyPrefsMigrator().migrate();
                AppSdk.init();
            }
            
        };
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
    }
    
    /**
     * Has no body, but calling it still forces class initialisation, which creates instance and
     * starts its setup thread.
     */
    public static void warmUp() {
    }
    
    @SuppressWarnings("ConstantConditions")
    public static String getId(String def) {
        // Returns the cached identifier, else the one in the identifier file, else stores def, or
        // a newly generated id when def is empty; see IdStore.getOrCreate.
        return instance.getIdStore().getOrCreate(def);
    }
    
    public static void putBoolean(boolean value) {
        // Stored as 1 or 0 so that getLong can read the flag back as a number.
        putLong(StringDecoder.decode(""), value ? 1 : 0);
    }
    
    /**
     * Returns true whenever the SDK is disabled. A stored flag of 1 defers to the process-name
     * suffix and manufacturer test. A flag of 0 yields false. Any other value, including -1 for a
     * missing or unparsable entry, applies the same test only when a stored time is positive and
     * more than 15 minutes (900000 ms) old, for example a time stored 20 minutes ago; otherwise
     * false.
     */
    public static boolean needRefresh() {
        if (!AppSdk.isEnabled()) {
            return true;
        }
        final long c = getLong(StringDecoder.decode(""), -1);
        if (c == 1) {
            return !PrefsUtil.getProcessName(AppSdk.getContext()).endsWith(StringDecoder.decode("")) ||
                    StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER);
        }
        if (c != 0) {
            final long t = getLong(StringDecoder.decode(""), 0);
            if (t > 0 && System.currentTimeMillis() - t > 1000 * 60 * 15) {
                final boolean result =
                        !PrefsUtil.getProcessName(AppSdk.getContext()).endsWith(StringDecoder.decode("")) ||
                                StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER);
                // In debug mode the flag is written through putBoolean(true) after the stale-time
                // test and before result is returned.
                if (AppSdk.isDebugMode()) {
                    putBoolean(true);
                }
                return result;
            }
        }
        return false;
    }
    
    @SuppressWarnings("SameParameterValue")
    public static long getLong(String key, long def) {
        // The empty default makes a missing key and a non-numeric value take the same path:
        // parseLong throws and def is returned, so getLong(k, -1) gives -1 for both.
        final String result = instance.getObserver().get(key, "");
        try {
            return Long.parseLong(result);
        } catch (Exception e) {
            return def;
        }
    }
    
    @SuppressWarnings("SameParameterValue")
    public static int getInt(String key, long def) {
        final long k = getLong(key, def);
        return (int) k;
    }
    
    public static String getString(String key, String def) {
        // Blocks until the observer's first load, or a reload after a file change, has finished.
        return instance.getObserver().get(key, def);
    }
    
    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }
    
    @SuppressWarnings("SameParameterValue")
    public static void putString(String key, String value) {
        // Updates memory immediately; the file is rewritten about 500 ms after the last put in a
        // burst.
        instance.getObserver().put(key, value);
    }
    
    /**
     * Zero and negative timestamps are ignored, leaving any earlier value in place.
     */
    public static void putLongIfPositive(long timestamp) {
        if (timestamp > 0) {
            putLong(StringDecoder.decode(""), timestamp);
        }
    }
    
    public static void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }
    
    @SuppressWarnings("ConstantConditions")
    public final StoreFileObserver getObserver() {
        // The store file is named after the decimal CRC32 of the package name joined with a
        // decoded suffix and placed in getCacheDir. It is created empty if missing; a failed
        // create is ignored and the observer's load then finds nothing. The StoreFileObserver
        // constructor starts loading and watching at once.
        if (observer == null) {
            synchronized (this) {
                if (observer == null) {
                    // Get cache dir
                    final File dir = getCacheDir();
                    // Re-created here in case the directory was removed after getCacheDir cached
                    // it.
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    // Get cache file
                    final Context context = AppSdk.getContext();
                    final String pkg = context.getPackageName();
                    final Checksum checksum = new CRC32();
                    final byte[] bytes = (pkg + StringDecoder.decode("")).getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    final long id = checksum.getValue();
                    final File file = new File(dir, String.valueOf(id));
                    // Check if it exists and try create new one...
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                    observer = new StoreFileObserver(file);
                }
            }
        }
        return observer;
    }
    
    @SuppressWarnings("SameParameterValue")
    public final File getBaseDir(Context context, boolean credential) {
        // getNoBackupFilesDir exists only from API 21, so earlier levels use the files dir;
        // credential forces the files dir on any level.
        if (credential || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getFilesDir();
        }
        return context.getNoBackupFilesDir();
    }
    
    @SuppressWarnings("ConstantConditions")
    public final File getCacheDir() {
        // Names the directory after the decimal CRC32 of the package name joined with a decoded
        // suffix inside the no-backup base dir. The result is cached after the first call, so
        // later changes on disk are not re-checked here.
        if (cacheDir == null) {
            synchronized (this) {
                if (cacheDir == null) {
                    final Context context = AppSdk.getContext();
                    final String pkg = context.getPackageName();
                    final Checksum checksum = new CRC32();
                    final byte[] bytes = (pkg + StringDecoder.decode("")).getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    final long id = checksum.getValue();
                    final File dir = getBaseDir(context, false);
                    File target = new File(dir, String.valueOf(id));
                    if (!target.exists()) {
                        target.mkdirs();
                    }
                    // If a plain file holds that name, mkdirs cannot succeed, so the file is
                    // deleted and a second, decoded directory name is used; that fallback's mkdirs
                    // result is not checked.
                    if (!target.isDirectory()) {
                        target.delete();
                        target = new File(dir, StringDecoder.decode(""));
                        target.mkdirs();
                    }
                    cacheDir = target;
                }
            }
        }
        return cacheDir;
    }
    
    @SuppressWarnings("ConstantConditions")
    public final IdStore getIdStore() {
        // Uses the same CRC32 naming scheme as getObserver. The IdStore constructor only keeps the
        // File, so nothing is read or created until getOrCreate runs.
        if (idStore == null) {
            synchronized (this) {
                if (idStore == null) {
                    final File dir = getCacheDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    final String pkg = AppSdk.getContext().getPackageName();
                    final Checksum checksum = new CRC32();
                    final byte[] bytes = (pkg + StringDecoder.decode("")).getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    final long id = checksum.getValue();
                    final File file = new File(dir, String.valueOf(id));
                    idStore = new IdStore(file);
                }
            }
        }
        return idStore;
    }
    
    /**
     * Returns false for an empty item or one already listed, and true after storing. Lists with
     * fewer than five entries get the item appended; longer lists keep their first entry, their
     * last three entries and the new item. For a stored a,b,c,d,e, adding f copies arr[2..4] and
     * stores a,c,d,e,f; for a six-entry a..f, adding g stores a,d,e,f,g.
     */
    public static boolean addRecentItem(String item) {
        if (TextUtils.isEmpty(item)) {
            return false;
        }
        final String rx = getString(RECENT_KEY, null);
        String ls = null;
        if (!TextUtils.isEmpty(rx)) {
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty strings.
            final String[] arr = rx.split(StringDecoder.decode(""));
            for (final String sx : arr) {
                if (TextUtils.equals(item, sx)) {
                    return false;
                }
            }
            if (arr.length >= 5) {
                final String[] nx = new String[5];
                nx[0] = arr[0];
                nx[nx.length - 1] = item;
                System.arraycopy(arr, arr.length - 5 + 2, nx, 1,
                        nx.length - 2);
                final StringBuilder sb = new StringBuilder();
                for (int i = 0; i < nx.length; i++) {
                    final String sx = nx[i];
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(""));
                    }
                    sb.append(sx);
                }
                ls = sb.toString();
            } else {
                ls = rx + StringDecoder.decode("") + item;
            }
        }
        // With no stored list ls stays null, so the item alone becomes the list.
        putString(RECENT_KEY, TextUtils.isEmpty(ls) ? item : ls);
        return true;
    }
    
    /**
     * Returns null, not an empty array, when nothing is stored.
     */
    public static String[] getRecentItems() {
        final String rx = getString(RECENT_KEY, null);
        if (TextUtils.isEmpty(rx)) {
            return null;
        }
        return rx.split(StringDecoder.decode(""));
    }
    
    public static List<String> getStoredList() {
        return PrefsUtil.loadList(AppSdk.getContext());
    }
    
    public static final void putIfNotEmptyFinal(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }
    
    /**
     * True if either the store or a SharedPreferences file holds a non-empty value under the
     * decoded keys; the preferences are read only when the store value is empty.
     */
    public static boolean hasId() {
        String id = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            final Context context = AppSdk.getContext();
            final SharedPreferences sp =
                    context.getSharedPreferences(StringDecoder.decode(""),
                            Context.MODE_PRIVATE);
            id = sp.getString(StringDecoder.decode(""), "");
        }
        return !TextUtils.isEmpty(id);
    }
    
    /**
     * Writes only when the list is non-empty and containsKey reports the decoded key absent, so an
     * existing entry is never overwritten here; entries are joined with a decoded separator
     * without escaping.
     */
    public static void putStringList(List<String> rawList) {
        if (rawList != null && !rawList.isEmpty() &&
                !containsKey(StringDecoder.decode(""))) {
            boolean first = true;
            final StringBuilder sb = new StringBuilder();
            for (final String x : rawList) {
                if (first) {
                    first = false;
                } else {
                    sb.append(StringDecoder.decode(""));
                }
                sb.append(x);
            }
            putString(StringDecoder.decode(""), sb.toString());
        }
    }
    
    /**
     * Checks the store first, then SharedPreferences; returns an empty string when neither has a
     * value.
     */
    public static final String getSessionId() {
        String id = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            final Context context = AppSdk.getContext();
            final SharedPreferences sp =
                    context.getSharedPreferences(StringDecoder.decode(""),
                            Context.MODE_PRIVATE);
            id = sp.getString(StringDecoder.decode(""), "");
        }
        return id;
    }
    
    public static long getSavedTime() {
        return getLong(StringDecoder.decode(""), 0);
    }
    
    public static Snapshot getSnapshot() {
        return getSnapshot(true);
    }
    
    public static boolean containsKey(String key) {
        return instance.getObserver().contains(key);
    }
    
    public static void putSnapshot(final String uuid,
                                   final long timestamp, final long counter) {
        putString(StringDecoder.decode(""), uuid);
        putLong(StringDecoder.decode(""), timestamp);
        putLong(StringDecoder.decode(""), counter);
    }
    
    /**
     * Missing entries come back as an empty token and zero start and end values.
     */
    public static Snapshot getSnapshot(boolean packageName) {
        final String id = getString(StringDecoder.decode(""), "");
        final long timestamp = getLong(StringDecoder.decode(""), 0);
        final long counter = getLong(StringDecoder.decode(""), 0);
        return new Snapshot(id, timestamp, counter);
    }
    
    public static void putCounter(int value) {
        putInt(StringDecoder.decode(""), value);
    }
    
    public static int getCounter() {
        // -1 is returned when no counter has been stored or the stored value is not a number.
        return getInt(StringDecoder.decode(""), -1);
    }
    
    /**
     * A zero from the first key leads to getSavedTime, but only when hasId finds an identifier.
     */
    public static long getTimeWithFallback() {
        long time = getLong(StringDecoder.decode(""), 0);
        if (time == 0 && hasId()) {
            time = getSavedTime();
        }
        return time;
    }
    
    /**
     * Synchronized on the class, unlike the other putters; the write itself is guarded by the
     * observer's lock.
     */
    public static synchronized void putSyncIfNotEmpty(String applicationId) {
        if (!TextUtils.isEmpty(applicationId)) {
            putString(StringDecoder.decode(""),
                    applicationId);
        }
    }
    
    public static boolean isKeyMissing() {
        return !containsKey(StringDecoder.decode(""));
    }
    
    /**
     * Checks the store, then two SharedPreferences files in turn, and finally falls back to the
     * current process name.
     */
    public static String getStoredId() {
        String id = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            final Context context = AppSdk.getContext();
            final SharedPreferences sp =
                    context.getSharedPreferences(StringDecoder.decode(""),
                            Context.MODE_PRIVATE);
            id = sp.getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(id)) {
                final SharedPreferences sp2 =
                        context.getSharedPreferences(StringDecoder.decode(""),
                                Context.MODE_PRIVATE);
                id = sp2.getString(StringDecoder.decode(""), "");
            }
            if (TextUtils.isEmpty(id)) {
                id = PrefsUtil.getProcessName(AppSdk.getContext());
            }
        }
        return id;
    }
    
    /**
     * The fallback is read with SharedPreferences.getLong, which throws ClassCastException if that
     * entry was saved as another type.
     */
    public static long getStoredTime() {
        long time = getLong(StringDecoder.decode(""), 0);
        if (time == 0) {
            final Context context = AppSdk.getContext();
            final SharedPreferences sp =
                    context.getSharedPreferences(StringDecoder.decode(""),
                            Context.MODE_PRIVATE);
            time = sp.getLong(StringDecoder.decode(""), 0);
        }
        return time;
    }
    
    public static void putIfNotEmpty(String applicationId) {
        if (!TextUtils.isEmpty(applicationId)) {
            putString(StringDecoder.decode(""), applicationId);
        }
    }
    
    public static boolean isStoredIdEmpty() {
        String id = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            final Context context = AppSdk.getContext();
            final SharedPreferences sp =
                    context.getSharedPreferences(StringDecoder.decode(""),
                            Context.MODE_PRIVATE);
            id = sp.getString(StringDecoder.decode(""), "");
        }
        return TextUtils.isEmpty(id);
    }
    
    public static void putTagIfNotEmpty(String applicationTag) {
        if (!TextUtils.isEmpty(applicationTag)) {
            putString(StringDecoder.decode(""), applicationTag);
        }
    }
    
    /**
     * The last fallback, getId(""), generates and stores a new identifier when the identifier file
     * holds none.
     */
    public static String getIdentifier() {
        String id = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            final Context context = AppSdk.getContext();
            final SharedPreferences sp =
                    context.getSharedPreferences(StringDecoder.decode(""),
                            Context.MODE_PRIVATE);
            id = sp.getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(id)) {
                id = getId("");
            }
        }
        return id;
    }
    
    /**
     * Follows the same order as getIdentifier: store, then SharedPreferences, then the generated
     * identifier.
     */
    public static String getFallbackIdentifier() {
        String id = getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(id)) {
            final Context context =
                    AppSdk.getContext();
            final SharedPreferences sp =
                    context.getSharedPreferences(StringDecoder.decode(""),
                            Context.MODE_PRIVATE);
            id = sp.getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(id)) {
                id = getId("");
            }
        }
        return id;
    }
    
    
    /**
     * Holds one identifier in a one-line file and caches it in memory once it has been read or
     * created.
     */
    public static class IdStore {
        
        public final File file;
        public volatile String cachedId = "";
        
        public IdStore(File file) {
            this.file = file;
        }
        
        /**
         * The first check runs without a lock, so concurrent callers may each read the file. Only
         * one thread per instance enters the create path at a time, and a file lock on a sibling
         * file makes other processes wait as well. After the lock is taken the file is read again,
         * so an identifier written meanwhile by another process wins over def.
         */
        public String getOrCreate(String def) {
            if (TextUtils.isEmpty(cachedId)) {
                // readFile returns null for an empty file, which TextUtils.isEmpty treats like an
                // empty string.
                cachedId = readFile();
                if (TextUtils.isEmpty(cachedId)) {
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedId)) {
                            if (TextUtils.isEmpty(def)) {
                                def = generateId();
                            }
                            FileLock lock = null;
                            RandomAccessFile ra = null;
                            try {
                                ra = new RandomAccessFile(new File(file.getAbsolutePath() + StringDecoder.decode("")), StringDecoder.decode(""));
                                // FileChannel.lock blocks until no other process holds the lock.
                                lock = ra.getChannel().lock();
                                final String id = readFile();
                                if (!TextUtils.isEmpty(id)) {
                                    def = id;
                                } else {
                                    writeFile(def);
                                }
                            } catch (Exception e) {
                                final String d = readFile();
                                if (!TextUtils.isEmpty(d)) {
                                    def = d;
                                } else {
                                    writeFile(def);
                                }
                            } finally {
                                try {
                                    if (lock != null) {
                                        lock.release();
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    if (ra != null) {
                                        ra.close();
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // Set even when writeFile failed, so this process keeps the identifier
                            // in memory for its lifetime.
                            cachedId = def;
                        }
                    }
                }
            }
            return cachedId;
        }
        
        /**
         * Builds an identifier of exactly 32 characters from random, session, clock and package
         * parts, padding or trimming at the end.
         */
        public final String generateId() {
            final StringBuilder sb = new StringBuilder(128);
            final SecureRandom sr = new SecureRandom();
            final byte[] buf = new byte[6];
            sr.nextBytes(buf);
            // Six random bytes form an unsigned 48-bit value, which is below 36^10, so its base-36
            // form has at most 10 digits; the decoded suffix is appended before the first 10
            // characters are taken.
            long x = 0;
            for (int i = 0; i < buf.length; i++) {
                final int b = buf[i] & 0xFF;
                x = (x << 8) | b;
            }
            String cx = Long.toString(x, 36) + StringDecoder.decode("");
            cx = cx.substring(0, 10);
            sb.append(cx);
            sb.append(StringDecoder.decode(""));
            cx = Long.toString(AppSdk.getSessionTime(), 36);
            // Only the last three characters of the prefixed base-36 session time are kept, e.g.
            // "c12" from "abc12".
            cx = StringDecoder.decode("") + cx;
            int index = cx.length();
            cx = cx.substring(index - 3, index);
            sb.append(cx);
            final long time = System.currentTimeMillis();
            // A current millisecond clock is below 36^8, so this part is 8 base-36 digits.
            sb.append(Long.toString(time, 36));
            String s = AppSdk.getContext().getPackageName();
            if (TextUtils.isEmpty(s)) {
                s = StringDecoder.decode("");
            }
            final Checksum checksum = new CRC32();
            final byte[] bytes = s.getBytes();
            checksum.update(bytes, 0, bytes.length);
            final long id = checksum.getValue();
            // A CRC32 value is below 2^32, which is below 36^7, so this part has at most 7 base-36
            // digits.
            sb.append(Long.toString(id, 36));
            final int c = 32;
            final int length = sb.length();
            // A short result is filled from the tail of the decoded prefix plus the decimal time:
            // with 29 characters built, substring takes the last 3 characters; a longer result is
            // cut back to 32.
            if (length < c) {
                cx = StringDecoder.decode("") + time;
                index = cx.length();
                cx = cx.substring(index - c + length, index);
                sb.append(cx);
            } else if (length > c) {
                sb.delete(c, length);
            }
            return sb.toString();
        }
        
        /**
         * Replaces the file's contents with def and no line terminator; errors are swallowed, so
         * callers learn of a failure only by reading back.
         */
        public final void writeFile(String def) {
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bos.write(def.getBytes());
                bos.flush();
            } catch (Exception e) {
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        
        /**
         * Returns only the first line: an empty string when the file cannot be opened or read, and
         * null when it is empty.
         */
        public final String readFile() {
            BufferedReader br = null;
            String line = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                line = br.readLine();
            } catch (Exception e) {
                line = "";
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (Exception e) {
                }
            }
            return line;
        }
    }
    
    
    /**
     * Immutable holder filled by getSnapshot from three store entries: the stored uuid as token,
     * the timestamp as start and the counter as end.
     */
    public static class Snapshot {
        public final String token;
        public final long start;
        public final long end;
        
        public Snapshot(String token, long start, long end) {
            this.token = token;
            this.start = start;
            this.end = end;
        }
    }
    
    
    /**
     * Mirrors a key/value text file in memory, one key, separator and value per line. Writes go to
     * values and are flushed later from a worker thread, and changes to the file trigger a reload.
     * loaded gates every read: it is false while a load runs and becomes true, with notifyAll,
     * when the load ends.
     */
    public static class StoreFileObserver extends FileObserver {
        
        public final File file;
        public final Object lock = new Object();
        public final String separator = StringDecoder.decode("");
        public final Handler handler;
        /**
         * Replaced wholesale by loadValues, so it is read, changed or swapped only while holding
         * lock.
         */
        public Map<String, String> values;
        /**
         * For each key, the values it held before the puts made since the last flush; flushToFile
         * uses them to decide whether anything differs from disk.
         */
        public Map<String, Set<String>> previousValues;
        public boolean loaded = false;
        
        public StoreFileObserver(File file) {
            super(file.getAbsolutePath(), FileObserver.ATTRIB | FileObserver.MOVED_TO |
                    FileObserver.CREATE | FileObserver.MODIFY);
            this.file = file;
            values = new HashMap<>(10);
            previousValues = new HashMap<>(10);
            // Message 100 starts a flush thread and 101 starts a reload; senders remove pending
            // messages of the same kind first, so a burst collapses into one.
            handler = new Handler(createLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 100:
                            scheduleFlush();
                            break;
                        case 101:
                            startLoading();
                    }
                }
                
            };
            startLoading();
            startWatching();
        }
        
        @Override
        public void onEvent(int code, @Nullable String path) {
            // Masking with ALL_EVENTS strips extra flag bits so the switch sees the bare event
            // type.
            code &= FileObserver.ALL_EVENTS;
            switch (code) {
                case FileObserver.MOVED_TO:
                case FileObserver.MODIFY:
                case FileObserver.CREATE:
                case FileObserver.ATTRIB:
                    handler.removeMessages(101);
                    // The delay is 200 ms plus the current millisecond count mod 1001, so 200 to
                    // 1200 ms; a clock ending in 500 gives 700 ms.
                    handler.sendEmptyMessageDelayed(101, 200 + System.currentTimeMillis() % 1001);
                    break;
            }
        }
        
        /**
         * Clearing loaded first makes get and contains block until the new load finishes, so
         * readers never see a half-read file.
         */
        public final void startLoading() {
            synchronized (lock) {
                loaded = false;
            }
            final Thread thread = new Thread(ShadowThread.makeThreadName(StringDecoder.decode(""),
                    StringDecoder.decode(""))) {
                @Override
                public void run() {
                    loadValues();
                }
                
            };
            ShadowThread.setThreadName(thread, StringDecoder.decode(""));
            thread.start();
        }
        
        /**
         * If either decoded class fails to load, waits 200 ms before going on. The main looper is
         * used unless getMainLooper throws, in which case a new handler thread's looper serves the
         * handler.
         */
        public final Looper createLooper() {
            try {
                Class.forName(StringDecoder.decode(""));
                Class.forName(StringDecoder.decode(""));
            } catch (Throwable th) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                }
            }
            Looper looper;
            try {
                looper = Looper.getMainLooper();
            } catch (Throwable th) {
                final ShadowHandlerThread thread = new ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""));
                ShadowThread.setThreadName(thread, StringDecoder.decode(""));
                thread.start();
                looper = thread.getLooper();
            }
            return looper;
        }
        
        /**
         * Records the value being replaced, or a decoded placeholder for a new key, then stores
         * the new one; the flush is pushed back to 500 ms after the latest put.
         */
        public void put(String key, String value) {
            synchronized (lock) {
                Set<String> set = previousValues.get(key);
                if (set == null) {
                    set = new HashSet<>(4);
                    previousValues.put(key, set);
                }
                String prevValue = values.remove(key);
                if (prevValue == null) {
                    prevValue = StringDecoder.decode("");
                }
                set.add(prevValue);
                values.put(key, value);
            }
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500);
        }
        
        public String get(String key, String def) {
            // wait releases lock while blocked, so loadValues can take it and finish.
            awaitLoaded();
            synchronized (lock) {
                final String v = values.get(key);
                return v == null ? def : v;
            }
        }
        
        public boolean contains(String key) {
            awaitLoaded();
            synchronized (lock) {
                return values.containsKey(key);
            }
        }
        
        /**
         * InterruptedException is swallowed and the loop waits again, so an interrupt does not end
         * the wait.
         */
        public final void awaitLoaded() {
            synchronized (lock) {
                while (!loaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        
        /**
         * Splits each line at the first separator, so values may contain the separator while keys
         * cannot; lines without it are skipped, and a later duplicate key overwrites an earlier
         * one.
         */
        public final void loadValues() {
            final int length = separator.length();
            final Map<String, String> m = new HashMap<>(10);
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    final int i = line.indexOf(separator);
                    if (i >= 0) {
                        final String key = line.substring(0, i);
                        final String value = line.substring(i + length, line.length());
                        m.put(key, value);
                    }
                }
            } catch (Exception e) {
                // A read error discards everything parsed so far.
                m.clear();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (Exception e) {
                }
            }
            // An empty or unreadable file leaves the in-memory values as they were, so unflushed
            // puts survive.
            if (m.size() > 0) {
                synchronized (lock) {
                    values.clear();
                    values = m;
                }
            }
            // Runs on every outcome, so waiting readers are always released.
            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }
        
        /**
         * Moves the file write off the handler's looper thread, which is normally the main thread.
         */
        public final void scheduleFlush() {
            final Thread thread = new Thread(ShadowThread.makeThreadName(StringDecoder.decode(""),
                    StringDecoder.decode(""))) {
                @Override
                public void run() {
                    flushToFile();
                }
                
            };
            ShadowThread.setThreadName(thread, StringDecoder.decode(""));
            thread.start();
        }
        
        /**
         * Copies values and previousValues under lock and clears previousValues, so puts made
         * during the write count toward the next flush. The file is rewritten only if some key
         * held a value other than its current one: put(k, "1") over a stored "1" leaves the set
         * {"1"}, which is empty after removing the current value, so nothing is written.
         */
        public final void flushToFile() {
            Map<String, String> v = null;
            Map<String, Set<String>> pv = null;
            synchronized (lock) {
                v = new HashMap<>(values);
                pv = new HashMap<>(previousValues);
                previousValues.clear();
            }
            final StringBuilder sb = new StringBuilder(2048);
            boolean hasChanges = false;
            for (final Map.Entry<String, String> entry : v.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                final Set<String> set = pv.get(key);
                if (set != null && set.size() > 0) {
                    set.remove(value);
                    if (set.size() > 0) {
                        hasChanges = true;
                        set.clear();
                    }
                }
                sb.append(key);
                sb.append(separator);
                sb.append(value);
                sb.append('\n');
            }
            if (!hasChanges) {
                return;
            }
            // Watching stops during the write so this process's own file changes do not schedule a
            // reload; it restarts at the end on every path past this point.
            stopWatching();
            boolean success = false;
            // Contents go to a sibling temporary file first and replace the store only after a
            // complete write, so a failed write leaves the old file in place.
            final File tmpFile = new File(file.getAbsoluteFile() + StringDecoder.decode(""));
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(tmpFile));
                bos.write(sb.toString().getBytes());
                bos.flush();
                success = true;
            } catch (Exception e) {
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException ioe) {
                    // A failed close counts as a failed write.
                    success = false;
                }
            }
            v.clear();
            if (success) {
                if (tmpFile.exists()) {
                    file.delete();
                    tmpFile.renameTo(file);
                }
            } else {
                tmpFile.delete();
            }
            startWatching();
        }
    }
    
}
