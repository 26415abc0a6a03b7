/*
 * Manages rows of a download table behind a content provider. It builds ContentValues for local
 * files, download records and MediaItemBuilder requests, inserts them, and parses the new row id
 * from the returned URI; it also updates, flags and queries rows by id. Queries go through
 * QueryBuilder, which composes a selection from ids, status bit flags and fixed clauses, and
 * MediaStoreCursor wraps each result to remap raw status codes and rewrite a URI column. One
 * shared instance from getInstance holds the resolver, base URI, global listeners and per-row
 * pending listeners, and registers the connectivity receiver before the first listener is stored.
 * notifyService starts or messages the download service directly, or falls back to a JobScheduler
 * job, depending on API level, whether the service is running and what the rows hold.
 */
package app.config2;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tracker.support.util.StringDecoder;
import app.lyric.search.api.TaskCodecs;
import app.lyric.search.api.util.UrlUtils;

import app.download2.DownloadComponents;

public class MediaStoreManager {
    /**
     * Column used once per id by buildIdSelection when it builds id selections.
     */
    public static final String KEY_DATA;
    public static final String KEY_DISPLAY_NAME;
    /**
     * Status column. hasCompletedItems and isActive read it, and both row builders write 200 to
     * it.
     */
    public static final String KEY_STATUS;
    /**
     * The eighteen columns that query passes to every QueryBuilder.run call.
     */
    public static final String[] PROJECTION;
    /**
     * Set lazily by getInstance. It is public and not final, so anything assigned here is what
     * later getInstance calls return.
     */
    public static MediaStoreManager instance;
    /**
     * Overwritten by insertItem with the builder's visibility on every call.
     */
    public boolean visible;
    /**
     * Guard for ensureReceiverRegistered. It is set before the registration attempt, so a
     * registration that throws is never retried.
     */
    public boolean receiverRegistered;

    static {
        StringDecoder.decode("");

        KEY_DATA = StringDecoder.decode("");
        KEY_DISPLAY_NAME = StringDecoder.decode("");

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        KEY_STATUS = StringDecoder.decode("");

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Eighteen columns, fixed at class load.
        PROJECTION = new String[]{
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode(""),
         StringDecoder.decode("")

        };

    }
    /**
     * Global listeners. addListener keeps the list free of duplicates.
     */
    public List<ConfigListener> listeners;
    /**
     * Maps a row id to the listeners waiting on that row. insertItem fills it through
     * addPendingListener once the insert has produced a valid id.
     */
    public Map<Long, List<ConfigListener>> pendingById;
    public ConnectivityReceiver connectivityReceiver;
    public Context appContext;
    public ContentResolver contentResolver;
    public String packageName;
    public ArrayEncoder mediaRegistry;
    /**
     * isActive reads this. A null value, a null notification or a serviceId of -1 all mean no
     * foreground service is known.
     */
    public ForegroundServiceInfo serviceInfo;
    public DownloadConfig downloadInfo;
    public CacheUtil listener;
    /**
     * Builds the shared state in order: flags and collections first, then the application context,
     * the resolver taken from it, and the base URI derived from that context.
     */
    public MediaStoreManager(Context context, String packageName) {
        visible = true;
        baseUri = null;
        listeners = new ArrayList<>();
        pendingById = new HashMap<>();
        connectivityReceiver = new ConnectivityReceiver();
        receiverRegistered = false;

        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String action = intent.getAction();
                if (action == null) return;
                if (StringDecoder.decode("").equals(action)) {
                    notifyService(true, true);
                }
            }
        };

        this.packageName = packageName;
        // Keeps the application context rather than the caller's, so the long-lived instance does
        // not hold a shorter-lived context.
        appContext = context.getApplicationContext();
        contentResolver = appContext.getContentResolver();
        // Every query and update goes to this URI. The insert methods instead ask
        // CountingLabelWrapper.contentUri again on each call.
        baseUri = CountingLabelWrapper.contentUri(appContext);

        ConfigProto.init();


    }

    /**
     * Returns the constant 4294967296 (2^32) as a boxed Long and ignores the context.
     */
    public static Long getMaxFileSize(Context context) {
        return 4294967296L;
    }

    /**
     * Turns each id into its decimal string, in the same order. The result serves as selection
     * arguments that line up one-to-one with the terms from buildIdSelection. An empty input gives
     * an empty array.
     */
    public static String[] toStringArray(long[] items) {
        String[] strings = new String[items.length];
        for(int i=0;i<items.length;i++) {
            strings[i] = Long.toString(items[i]);
        }
        return strings;
    }

    /**
     * Synchronized, so concurrent first calls create exactly one instance. After that the context
     * argument is ignored.
     */
    public static synchronized MediaStoreManager getInstance(Context context) {
        if (MediaStoreManager.instance == null) {
            MediaStoreManager.instance = new MediaStoreManager(context, context.getPackageName());
        }

        return MediaStoreManager.instance;
    }

    /**
     * Compares the given name exactly with the class name of each of at most 100 services from
     * getRunningServices. A missing ActivityManager returns false, and so does any exception
     * thrown while listing or comparing.
     */
    public static boolean isServiceRunning(String s, Context context) {
        try {
            ActivityManager manager = (android.app.ActivityManager)context.getSystemService(StringDecoder.decode(""));
            if (manager == null) {
                return false;
            }
            List list = manager.getRunningServices(100);
            for (Object obj : list) {
                if (((ActivityManager.RunningServiceInfo)obj).service.getClassName().equals(s)) {
                    return true;
                }
            }

        }
        catch(Exception e) {
        }

        return false;
    }
    /**
     * Table URI for queries, updates and the per-id URIs built with ContentUris.withAppendedId.
     */
    public Uri baseUri;



    /**
     * Writes an opening piece, then one KEY_DATA term per id with a separator between terms, then
     * a closing piece. For example, three ids give three KEY_DATA terms and two separators. The
     * ids themselves go in separately as arguments from toStringArray. An empty array leaves only
     * the opening and closing pieces.
     */
    public static String buildIdSelection(long[] ids) {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append(StringDecoder.decode(""));
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                selectionBuilder.append(StringDecoder.decode(""));
            }

            selectionBuilder.append(KEY_DATA)
                            .append(StringDecoder.decode(""));
        }

        selectionBuilder.append(StringDecoder.decode(""));
        return selectionBuilder.toString();
    }

    /**
     * Inserts a completed row for an existing file, with an empty category, code 0 and the
     * visibility flag false. The row id is the numeric last path segment of the returned URI. A
     * missing resolver or a null URI gives -1, and a segment that is not numeric makes
     * Long.parseLong throw.
     */
    public long insert(File file) {
        long l;
        if (contentResolver!=null) {
            ContentValues values = buildFileValues(file, "", 0, false);
            Uri uri = contentResolver.insert(CountingLabelWrapper.contentUri(appContext), values);
            if (uri==null) {
                return -1;
            }
            l = Long.parseLong(uri.getLastPathSegment());
        }
        else {
            l = -1;
        }
        return l;
    }


    /**
     * Same as the single-argument insert, but the caller's category and code go into the row; the
     * flag stays false.
     */
    public long insert(File file, String category, int code) {
        long l;
        if (contentResolver != null) {
            ContentValues values =  buildFileValues(file, category, code, false);
            Uri uri = contentResolver.insert(CountingLabelWrapper.contentUri(appContext), values);
            if (uri == null) {
                return -1L;
            }
            l = Long.parseLong(uri.getLastPathSegment());
        }
        else {
            l = -1L;
        }
        return l;
    }

    /**
     * Same as the category/code insert, but the caller also chooses the visibility flag that
     * buildFileValues writes last.
     */
    public long insert(File file, String category, int code, boolean flag) {
        long l;
        if (contentResolver != null) {
            ContentValues values = buildFileValues(file, category, code, flag);
            Uri uri = contentResolver.insert(CountingLabelWrapper.contentUri(appContext), values);
            if (uri == null) {
                return -1L;
            }
            l = Long.parseLong(uri.getLastPathSegment());
        } else {
            l = -1L;
        }
        return l;
    }

    /**
     * Uses an empty category and code 0 with the caller's flag. A null URI or a missing resolver
     * gives -1.
     */
    public long insert(File file, boolean flag) {
        long l;
        if (contentResolver != null) {
            ContentValues values = buildFileValues(file, "", 0, flag);
            Uri uri = contentResolver.insert(CountingLabelWrapper.contentUri(appContext), values);
            if (uri==null) {
                l = -1L;
            }
            else {
                l = Long.parseLong(uri.getLastPathSegment());
            }
        } else {
            l = -1L;
        }
        return l;
    }

    /**
     * Inserts a row built from a download record, with the scanned flag false.
     */
    public long insert(DownloadInfo downloadInfo) {
        long l;
        if (contentResolver != null) {
            ContentValues values = buildDownloadValues(downloadInfo, false);
            Uri uri = contentResolver.insert(CountingLabelWrapper.contentUri(appContext), values);
            if (uri==null) {
                l = -1L;
            }
            else {
                l = Long.parseLong(uri.getLastPathSegment());
            }
        } else {
            l = -1L;
        }
        return l;
    }

    /**
     * Same as insert(DownloadInfo), but the caller sets the scanned flag.
     */
    public long insert(DownloadInfo downloadInfo, boolean flag) {
        long l;
        if (contentResolver != null) {
            ContentValues values = buildDownloadValues(downloadInfo, flag);
            Uri uri = contentResolver.insert(CountingLabelWrapper.contentUri(appContext), values);
            if (uri==null) {
                l = -1L;
            }
            else {
                l = Long.parseLong(uri.getLastPathSegment());
            }
        } else {
            l = -1L;
        }
        return l;
    }

    /**
     * Returns null when the resolver returns null. Otherwise it wraps the cursor so reads go
     * through the status remapping and URI rewriting of MediaStoreCursor. The caller owns the
     * cursor and must close it.
     */
    public Cursor query(QueryBuilder query) {
        Cursor cursor = query.run(contentResolver, PROJECTION, baseUri);
        if (cursor == null) {
            return null;
        }
        else {
            return new MediaStoreCursor(cursor, baseUri);
        }
    }

    @VisibleForTesting
    public int update(long id, ContentValues values) {
        // Updates exactly one row, addressed by appending the id to baseUri, with no extra
        // selection. It returns the provider's count of changed rows.
        return contentResolver.update(ContentUris.withAppendedId(baseUri, id), values, null, null);
    }

    public DownloadConfig getDownloadInfo() {
        return downloadInfo;
    }

    public CacheUtil getListener() {
        return listener;
    }

    public boolean hasCompletedItems() {
        // Reads all columns of every row in a fixed sort order and stops at the first row whose
        // status passes isStatusComplete. A null cursor counts as no completed rows.
        Cursor cursor = contentResolver.query(baseUri, (String[])null, (String)null, (String[])null, StringDecoder.decode(""));
        boolean value = false;

        if (cursor == null) {
            return false;
        }
        else {
            while (cursor.moveToNext()) {
                int status = cursor.getInt(cursor.getColumnIndex(KEY_STATUS));
                if (CountingLabelWrapper.isStatusComplete(status)) {
                    value = true;
                    break;
                }
            }
        }
        // Closed on both the found and the exhausted path. An exception while iterating would skip
        // this close.
        cursor.close();
        return value;
    }

    /**
     * Rejects a null or empty id list. One column is always set to the constant 1, and the
     * caller's flag goes into another. A single id is updated through its own URI with no
     * selection; several ids share one update whose selection and arguments come from
     * buildIdSelection and toStringArray, so they always match in length.
     */
    public int setNotified(boolean notified, long... items) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        else {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), 1);
            values.put(StringDecoder.decode(""), notified);

            if (items.length == 1) {
                return contentResolver.update(ContentUris.withAppendedId(baseUri, items[0]), values, null, null);
            }
            else return contentResolver.update(baseUri, values, buildIdSelection(items), toStringArray(items));
        }
    }

    /** Marks the downloads deleted; the scheduler stops them, removes their rows and their notifications. */
    public int delete(long... ids) {
        // Empty and null inputs are rejected before any update is sent.
        if (ids == null || ids.length == 0) {
            throw new IllegalArgumentException("no download ids");
        }
        ContentValues values = new ContentValues();
        // Only a flag column is written here. No row is removed by this method.
        values.put(DownloadsProvider.DELETED, 1);
        int count = 0;
        for (long id : ids) {
            // One update per id. The result is the sum of the per-row counts, so ids the provider
            // does not match add 0.
            count += contentResolver.update(ContentUris.withAppendedId(baseUri, id), values, null, null);
        }
        return count;
    }

    /** The newest download's id, or null when there is none. */
    public static Long getId(Context context) {
        // Uses the shared instance and sorts by id descending, so the first row holds the largest
        // id.
        MediaStoreManager manager = getInstance(context);
        Cursor cursor = manager.contentResolver.query(manager.baseUri, new String[]{DownloadsProvider.ID}, null, null, DownloadsProvider.ID + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            // Returns null when the cursor is empty. The finally block closes the cursor even if
            // getLong throws.
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    public int setNotified(long... items) {
        // Defaults the caller-facing flag to false.
        return setNotified(false, items);
    }

    /**
     * Records the builder's visibility, builds values tagged with this package, inserts them, and
     * registers the builder's listener under the new id. The register step runs only when the
     * insert gave a row URI. Any exception, including directory creation failures inside
     * buildValues, returns -1.
     */
    public long insertItem(MediaItemBuilder builder) {
        try {
            visible = builder.isVisible();

            ContentValues values = builder.buildValues(packageName);
            Uri uri = contentResolver.insert(CountingLabelWrapper.contentUri(appContext), values);
            if (uri==null) {
                return -1;
            }
            long id = Long.parseLong(uri.getLastPathSegment());
            ConfigListener listener = MediaItemBuilder.getListener(builder);
            if (listener != null) {
                addPendingListener(id, listener);
            }

            return id;
        }
        catch (Exception e) {
            return -1;
        }
    }

    /**
     * Describes an existing file as a finished row: parent directory, name, absolute path, status
     * 200, file.length() written to two columns, the modification time, and a hash of the absolute
     * path. The last three columns take the caller's size, category and visibility; the insert
     * methods pass their code argument as size. For a missing file, File.length() and
     * lastModified() both give 0.
     */
    public final ContentValues buildFileValues(File file, String category, int size, boolean isVisible) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), packageName);
        values.put(StringDecoder.decode(""), 6);
        values.put(StringDecoder.decode(""), file.getParent());
        values.put(KEY_DISPLAY_NAME, file.getName());
        values.put(StringDecoder.decode(""), file.getAbsolutePath());
        values.put(StringDecoder.decode(""), false);
        values.put(KEY_STATUS, 200);
        values.put(StringDecoder.decode(""), false);
        values.put(StringDecoder.decode(""), true);
        values.put(StringDecoder.decode(""), file.length());
        values.put(StringDecoder.decode(""), file.length());
        values.put(StringDecoder.decode(""), file.lastModified());
        values.put(StringDecoder.decode(""), 0);
        // The hash is computed from the same absolute path stored two lines above, so the two stay
        // consistent for the row.
        values.put(StringDecoder.decode(""), PathDigest.hash(file.getAbsolutePath()));
        values.put(StringDecoder.decode(""), size);
        values.put(StringDecoder.decode(""), category);
        values.put(StringDecoder.decode(""), isVisible);

        return values;
    }
    /**
     * Describes a download record as a finished row with status 200. The record's fields map
     * one-to-one onto columns, and the scanned argument goes into the last column.
     */
    public final ContentValues buildDownloadValues(DownloadInfo downloadInfo, boolean scanned) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 6);
        values.put(StringDecoder.decode(""), downloadInfo.url);

        String key;
        String value;
        // Both branches use the same key. Only the value changes: a null or empty title falls back
        // to the URL.
        if (TextUtils.isEmpty(downloadInfo.title)) {
            key = KEY_DISPLAY_NAME;
            value = downloadInfo.url;
        }
        else {
            key = KEY_DISPLAY_NAME;
            value = downloadInfo.title;
        }
        values.put(key, value);
        values.put(StringDecoder.decode(""), downloadInfo.mediaKind);
        values.put(StringDecoder.decode(""), downloadInfo.visible);
        values.put(StringDecoder.decode(""), true);
        values.put(KEY_STATUS, 200);
        values.put(StringDecoder.decode(""), false);
        values.put(StringDecoder.decode(""), true);
        values.put(StringDecoder.decode(""), downloadInfo.size);
        values.put(StringDecoder.decode(""), downloadInfo.lastModified);
        values.put(StringDecoder.decode(""), 0);
        values.put(StringDecoder.decode(""), downloadInfo.metadata);
        values.put(StringDecoder.decode(""), downloadInfo.source);
        values.put(StringDecoder.decode(""), downloadInfo.type);
        values.put(StringDecoder.decode(""), downloadInfo.tag);
        values.put(StringDecoder.decode(""), downloadInfo.hidden);
        // Notes are written only when they are non-empty, so an absent note leaves that column to
        // the provider's default.
        if (!TextUtils.isEmpty(downloadInfo.notes)) {
            values.put(StringDecoder.decode(""), downloadInfo.notes);
        }

        values.put(StringDecoder.decode(""), scanned);
        return values;
    }

    /**
     * Writes empty strings into two columns of one row. It goes through the id-selection form of
     * update, not the per-id URI.
     */
    public void clearPaths(long id) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), "");
        values.put(StringDecoder.decode(""), "");
        contentResolver.update(baseUri, values, buildIdSelection(new long[]{id}), toStringArray(new long[] {id}));
    }


    /**
     * Synchronized on the instance. Negative ids are rejected, which also keeps the -1 failure
     * result of the inserts out of the map. The receiver is registered before the first listener
     * is stored. Each id gets its list on first use, and a listener already in that list, by
     * equals, is not added twice.
     */
    public synchronized void addPendingListener(long id, ConfigListener listener) {
        if (id<0) throw new IllegalArgumentException(StringDecoder.decode(""));
        this.ensureReceiverRegistered();
        if (!pendingById.containsKey(id)) {
            pendingById.put(id, new ArrayList<>());
        }

        if (!pendingById.get(id).contains(listener)) {
            pendingById.get(id).add(listener);
        }
    }


    /**
     * If a job with this id is already pending it is left as is, so a second call does not replace
     * its extras. Otherwise the job may run at once (latency 0) and is forced to run within 30000
     * ms. It has no network, charging or idle requirement. Exceptions thrown while building or
     * scheduling are swallowed.
     */
    @TargetApi(24)
    public final void scheduleJob(Context context, boolean foreground, int flags) {
        // notifyService cancels the job by this same literal, so the two values must stay equal.
        final int JOB_ID = 2097187;

        JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode(""));


        if (scheduler.getPendingJob(JOB_ID) != null) {
            // job is already scheduled
            return;
        }

        long deadline = 30 * 1000L;

        try {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(StringDecoder.decode(""), foreground);
            extras.putInt(StringDecoder.decode(""), flags);

            // The job targets the job-service class supplied by DownloadComponents, inside this
            // package.
            JobInfo.Builder builder = (new JobInfo.Builder(JOB_ID, new ComponentName(context.getPackageName(), DownloadComponents.getJobServiceClass().getName())))
                    .setMinimumLatency(0L)
                    .setOverrideDeadline(deadline)
                    .setRequiredNetworkType(0)
                    .setRequiresCharging(false)
                    .setRequiresDeviceIdle(false)
                    .setExtras(extras);

            JobInfo info = builder.build();
            scheduler.schedule(info);
        } catch(Exception e) {
        }
    }

    /**
     * A null listener throws before anything changes. The receiver is registered before the first
     * listener is stored, and duplicates are ignored.
     */
    public synchronized void addListener(ConfigListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            this.ensureReceiverRegistered();
            if(!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }

        }
    }

    public void notifyService(boolean params, boolean foreground) {
        // Delegates with a field index of 0.
        this.notifyService(params, foreground, 0);
    }

    /**
     * When params is true, nothing happens unless hasCompletedItems finds a completed row. On API
     * 26 and later, a running service is sent an intent through startForegroundService. If the
     * service is not running and isActive is true, the service is started and any pending job with
     * the same id is cancelled, so the job does not start it a second time. Otherwise the work is
     * deferred to scheduleJob. Below API 26, startService is used.
     */
    public void notifyService(boolean params, boolean foreground, int fieldIndex) {
            if (params && !hasCompletedItems()) {
                return;
            }

            // startForegroundService exists only from API 26, so older releases take the
            // startService branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isServiceRunning(DownloadComponents.getServiceClass().getName(), appContext)) {
                    // service is already running, notify it
                    try {
                        Intent startServiceIntent = new Intent();
                        startServiceIntent.setClassName(appContext.getPackageName(), DownloadComponents.getServiceClass().getName());
                        startServiceIntent.putExtra(StringDecoder.decode(""), foreground);
                        startServiceIntent.putExtra(StringDecoder.decode(""), fieldIndex);
                        startServiceIntent.setPackage(appContext.getPackageName());
                        appContext.startForegroundService(startServiceIntent);
                    }
                    catch(Exception e) {
                    }
                }
                else {
                    // This start is not wrapped in try, unlike the other two start paths, so an
                    // exception here reaches the caller.
                    if (isActive()) {
                        // service is not running, start it and drop any scheduled job
                        Intent startServiceIntent = new Intent();
                        startServiceIntent.setClassName(appContext.getPackageName(), DownloadComponents.getServiceClass().getName());
                        startServiceIntent.putExtra(StringDecoder.decode(""), foreground);
                        startServiceIntent.putExtra(StringDecoder.decode(""), fieldIndex);
                        startServiceIntent.setPackage(appContext.getPackageName());
                        appContext.startForegroundService(startServiceIntent);
                        JobScheduler scheduler = (JobScheduler)appContext.getSystemService(StringDecoder.decode(""));
                        // Same id as JOB_ID in scheduleJob.
                        if (scheduler.getPendingJob(2097187)!=null) {
                            scheduler.cancel(2097187);
                        }

                    } else {
                        // nothing active, defer to a scheduled job
                        scheduleJob(appContext, foreground, fieldIndex);
                    }
                }
            } else {
                try {
                    Intent startServiceIntent = new Intent();
                    startServiceIntent.setClassName(appContext.getPackageName(), DownloadComponents.getServiceClass().getName());
                    startServiceIntent.putExtra(StringDecoder.decode(""), foreground);
                    startServiceIntent.putExtra(StringDecoder.decode(""), fieldIndex);
                    startServiceIntent.setPackage(appContext.getPackageName());
                    appContext.startService(startServiceIntent);
                } catch(Exception e) {
                }
            }

    }

    /**
     * Returns true at once when serviceInfo is present with a notification and a serviceId other
     * than -1. Otherwise it queries with a fixed selection and sort. Rows are skipped while their
     * status is pending or running. If the cursor runs out, the result is false. For example,
     * statuses pending, running, then a third kind return true on the third row. A null cursor
     * counts as inactive.
     */
    public boolean isActive() {
        if (serviceInfo == null || serviceInfo.notification==null || serviceInfo.serviceId==-1) {
            Cursor cursor = contentResolver.query(baseUri, null, StringDecoder.decode(""), new String[]{StringDecoder.decode("")}, StringDecoder.decode(""));
            if (cursor==null) {
                return false;
            }

            // true as soon as one row has a status that is neither pending nor running
            int status;
            do {
                if (!cursor.moveToNext()) {
                    cursor.close();
                    return false;
                }

                status = cursor.getInt(cursor.getColumnIndex(KEY_STATUS));
            } while (CountingLabelWrapper.isStatusPending(status) || CountingLabelWrapper.isStatusRunning(status));

            cursor.close();
            return true;
        }
        else {
            return true;
        }
    }

    public ArrayEncoder getMediaRegistry() {
        return mediaRegistry;
    }

    public ForegroundServiceInfo getServiceInfo() {
        return this.serviceInfo;
    }

    public final void ensureReceiverRegistered() {
        // Locks on the class object rather than the instance, so it is safe to enter from the
        // instance-synchronized adders.
        synchronized(MediaStoreManager.class) {
            if (!this.receiverRegistered) {
                this.receiverRegistered = true;

                try {
                    // The receiver supplies its own filter. A failure here is swallowed, and the
                    // flag set above stays true.
                    this.appContext.registerReceiver(this.connectivityReceiver, this.connectivityReceiver.getIntentFilter());
                } catch (Exception e) {
                }
            }

        }
    }

    public List<ConfigListener> getListeners() {
        // Returns the live list, so changes made through it bypass the synchronized addListener.
        return this.listeners;
    }

    public Map<Long, List<ConfigListener>> getPendingById() {
        // Returns the live map, so changes made through it bypass the synchronized
        // addPendingListener.
        return this.pendingById;
    }




    /**
     * Plain holder. Only notification and serviceId are read in this class, by isActive. id starts
     * at -1, but serviceId starts at 0, so a filled-in instance counts as active unless serviceId
     * is explicitly set to -1.
     */
    public static class ForegroundServiceInfo {
        public String action;
        public int type;
        public int id = -1;
        public String channelId;
        public Class serviceClass;
        public Notification notification;
        public int notificationId;
        public int serviceId;
    }

    /**
     * A null ids skips the id filter, and a null statusFlags skips the status filter.
     * sortDirection 1 picks one direction string and any other value, including the default 2,
     * picks the other.
     */
    public static class QueryBuilder {
        public long[] ids = null;
        public Integer statusFlags = null;
        public String sortOrder = StringDecoder.decode("");
        public int sortDirection = 2;
        public boolean includeAll = false;

        /**
         * Clauses are added in this order: id terms, one status group, the includeAll clause, then
         * a fixed clause that is always present. All of them are joined with one delimiter. Within
         * the status group each set bit adds terms: 1→190, 2→192, 4→193, 0x40→195 and 196,
         * 0x20→194, 8→200, and 0x10→one compound term built around 400 and 600. For example, flags
         * 9 yield the 190 and 200 terms. Flags with no known bit, such as 0, add an empty string
         * as the status clause.
         */
        public Cursor run(ContentResolver resolver, String[] columns, Uri baseUri) {
            String selection;
            List<String> clauses = new ArrayList<>();
            String[] selectionArgs = null;

            if (this.ids != null) {
                clauses.add(MediaStoreManager.buildIdSelection(this.ids));
                // Selection arguments come only from the ids. The status values are written into
                // the selection text.
                selectionArgs = MediaStoreManager.toStringArray(this.ids);
            }

            if (this.statusFlags != null) {
                List<String> statusClause = new ArrayList<>();
                if ((this.statusFlags & 1) != 0) {
                    statusClause.add(statusClause(StringDecoder.decode(""), 190));
                }

                if ((this.statusFlags & 2) != 0) {
                    statusClause.add(statusClause(StringDecoder.decode(""), 192));
                }

                if ((this.statusFlags & 4) != 0) {
                    statusClause.add(statusClause(StringDecoder.decode(""), 193));
                }

                if ((this.statusFlags & 0x40) != 0) {
                    statusClause.add(statusClause(StringDecoder.decode(""), 195));
                    statusClause.add(statusClause(StringDecoder.decode(""), 196));
                }

                if ((this.statusFlags & 0x20) != 0) {
                    statusClause.add(statusClause(StringDecoder.decode(""), 194));
                }

                if ((this.statusFlags & 8) != 0) {
                    statusClause.add(statusClause(StringDecoder.decode(""), 200));
                }

                if ((this.statusFlags & 0x10) != 0) {
                    statusClause.add(StringDecoder.decode("") + statusClause(StringDecoder.decode(""), 400) + StringDecoder.decode("") + statusClause(StringDecoder.decode(""), 600) + StringDecoder.decode(""));
                }

                clauses.add(join(StringDecoder.decode(""), statusClause));
            }

            if (this.includeAll) {
                clauses.add(StringDecoder.decode(""));
            }

            clauses.add(StringDecoder.decode(""));
            selection = join(StringDecoder.decode(""), clauses);
            String sortDir = StringDecoder.decode(this.sortDirection == 1 ? "" : "");
            // The sort is sortOrder, a space, then the chosen direction.
            return resolver.query(baseUri, columns, selection, selectionArgs, this.sortOrder + " " + sortDir);
        }

        public final String statusClause(String operator, int value) {
            // Embeds the value as decimal text; for example, 190 appears as "190" between the
            // fixed pieces.
            return StringDecoder.decode("") + operator + StringDecoder.decode("") + value + StringDecoder.decode("");
        }

        /**
         * The delimiter goes only between parts. An empty iterable gives "" and a single part
         * comes back unchanged.
         */
        public final String join(String delimiter, Iterable<String> parts) {
            StringBuilder res = new StringBuilder();
            boolean first = true;

            for (String part: parts) {
                if (!first) {
                    res.append(delimiter);
                }

                res.append(part);
                first = false;
            }

            return res.toString();
        }

        public QueryBuilder withIds(long... items) {
            // Keeps the caller's array itself, so changes to it before run alter the query.
            this.ids = items;
            return this;
        }
    }

    /**
     * Overrides getInt, getLong and getString by column name, so every read through this wrapper
     * sees remapped statuses and rewritten URIs.
     */
    public static class MediaStoreCursor extends CursorWrapper {
        public Uri baseUri;

        public MediaStoreCursor(Cursor cursor, Uri uri) {
            super(cursor);
            baseUri = uri;
        }

        /**
         * A type of 4, 5 or 6 yields a file URI built from the stored path, or null if the path is
         * null. Any other type yields baseUri with the row id appended.
         */
        public final String getUriString() {
            long type = this.getLong(this.getColumnIndex(StringDecoder.decode("")));
            Uri uri;
            if (type != 4L && type != 5L && type != 6L) {
                long id = this.getLong(this.getColumnIndex(StringDecoder.decode("")));
                uri = ContentUris.withAppendedId(baseUri, id);
            }
            else {
                String path = this.getString(this.getColumnIndex(StringDecoder.decode("")));
                if (path == null) {
                    return null;
                }
                uri = Uri.fromFile(new File(path));
            }

            return uri.toString();
        }

        @Override
        public int getInt(int i) {
            // Routes through getLong so remapped status values also come out of getInt. The cast
            // keeps only the low 32 bits of wider values.
            return (int)getLong(i);
        }

        @Override
        public long getLong(int columnIndex) {
            // Two column names are remapped from a raw integer column: one through toStatusLong
            // and one through toStatus. Both read with super.getInt, because this.getInt calls
            // back into this method and would recurse.
            if (this.getColumnName(columnIndex).equals(StringDecoder.decode(""))) {
                return toStatusLong(super.getInt(this.getColumnIndex(StringDecoder.decode(""))));

            }
            else if (this.getColumnName(columnIndex).equals(StringDecoder.decode(""))) {
                return toStatus(super.getInt(this.getColumnIndex(StringDecoder.decode(""))));
            }
            else {
                return super.getLong(columnIndex);
            }
        }

        @Override
        public String getString(int columnIndex) {
            if (this.getColumnName(columnIndex).equals(StringDecoder.decode(""))) {
                // One column name is rewritten to the URI string from getUriString. All other
                // columns pass through unchanged.
                return this.getUriString();
            }
            else {
                return super.getString(columnIndex);
            }
        }

        /**
         * Maps raw codes to bit values: 190→1, 192→2, 193→4, 194→32, 195, 196 and 499→64, 200→8,
         * 198→1006, and anything else to 16. The assert runs only when assertions are enabled.
         */
        public final int toStatus(int hs) {
            switch(hs) {
                case 190:
                    return 1;
                case 198:
                    return 1006;
                case 200:
                    return 8;
                case 499:
                    return 64;
                case 192:
                    return 2;
                case 193:
                    return 4;
                case 194:
                    return 32;
                case 195:
                case 196:
                    return 64;
                default:
                    assert CountingLabelWrapper.isStatusPending(hs);
                    return 16;
            }
        }

        public final long toStatusLong(int hs) {
            // Second-stage mapping on top of toStatus: 4 goes through mapPaused, 16 through
            // mapHttpError, 32→1, 64→2, 1006 stays 1006, and 1, 2 and 8 become 0. For example, 195
            // becomes 64 and then 2, and 193 becomes 4, then mapPaused gives 4.
            switch(this.toStatus(hs)) {
                case 4:
                    return this.mapPaused(hs);
                case 16:
                    return this.mapHttpError(hs);
                case 32:
                    return 1;
                case 64:
                    return 2;
                case 1006:
                    return 1006;
                default:
                    return 0;
            }
        }

        public final long mapPaused(int paused) {
            // Returns 1006 for 198 and 4 for every other code.
            switch(paused) {
                case 198:
                    return 1006;
                default:
                    return 4;
            }
        }

        /**
         * Codes from 400 to 487 and from 500 to 599 come back unchanged. Other codes go through
         * the nested switches: 488→1009, 489→1008, 492→1001, 497→1005, 498→1010, 199→1007, and
         * unlisted codes such as 700 give 1000.
         */
        public final long mapHttpError(int hs) {
            if (400 <= hs && hs < 488) {
                return hs;
            }
            else if (500 <= hs && hs < 600) {
                return hs;
            }
            else {
                switch(hs) {
                    case 498:
                        return 1010;
                    case 199:
                        return 1007;
                    default:
                        switch(hs) {
                            case 404:
                            case 503:
                                return 1011;
                            default:
                                switch(hs) {
                                    case 488:
                                        return 1009;
                                    case 489:
                                        return 1008;
                                    case 492:
                                        return 1001;
                                    case 493:
                                    case 494:
                                    case 495:
                                        return 1011;
                                    default:
                                        switch(hs) {
                                            case 497:
                                                return 1005;
                                            case 499:
                                                return 1012;
                                            case 500:
                                                return 1011;
                                            default:
                                                return 1000;
                                        }
                                }
                        }
                }
            }
        }
    }

    /**
     * Collects the fields of one request. A source URI is required up front and the setters return
     * this for chaining. insertItem calls buildValues and then hands the listener to
     * addPendingListener.
     */
    public static class MediaItemBuilder {

        public Uri sourceUri;
        public Uri targetUri;
        public String path;
        public String displayName;
        public CharSequence summary;
        public CharSequence description;
        public String category;
        public String note;
        public String alias;
        public int mediaKind;
        public int mode;
        public boolean enabled;
        public boolean scannable;
        public long timestamp;
        public int code;
        public int position;
        public String tag;
        public ConfigListener listener;

        public boolean visible;
        public boolean legacy;
        public boolean flagged;
        public List<Pair<String, String>> extras;

        public MediaItemBuilder(Uri uri) {
            visible = true;
            legacy = false;
            flagged = false;
            extras = new ArrayList<>();

            mediaKind = 1;
            mode = 2;
            note = "";
            alias = "";
            tag = "";
            enabled = true;
            scannable = true;
            timestamp = -1;
            code = 0;
            position = 0;

            // throw null raises a NullPointerException.
            if (uri==null) throw null;
            String scheme = uri.getScheme();
            // Only two schemes are accepted. A relative URI has a null scheme and is rejected like
            // any other scheme, with the URI appended to the message.
            if (scheme!=null && (scheme.equals(StringDecoder.decode("")) || scheme.equals(StringDecoder.decode("")))) {
                sourceUri = uri;
            }
            else {
                throw new IllegalArgumentException(StringDecoder.decode("") + uri);
            }
        }

        /**
         * Static accessor that insertItem uses to read the listener.
         */
        public static ConfigListener getListener(MediaItemBuilder builder) {
            return builder.listener;
        }

        public MediaItemBuilder setMediaKind(int kind) {
            mediaKind = kind;
            return this;
        }
        public MediaItemBuilder setCategory(String value) {
            category = value;
            return this;
        }

        public MediaItemBuilder setMode(int value) {
            mode = value;
            return this;
        }
        public MediaItemBuilder setDescription(CharSequence value) {
            description = value;
            return this;
        }
        public MediaItemBuilder setDirectory(String path, String modifier) {
            // An existing path that is not a directory throws. A missing path is created with
            // mkdirs, and if that fails it throws. setTarget runs only after the directory is in
            // place; with a null modifier the target is cleared but the directory still exists.
            File file = new File(path);
            if (file.exists()) {
                if (!file.isDirectory()) {
                    throw new IllegalStateException(file.getAbsolutePath() + StringDecoder.decode(""));
                }
            }
            else if (!file.mkdirs()) {
                throw new IllegalStateException(StringDecoder.decode("") + file.getAbsolutePath());
            }

            this.setTarget(file, modifier);
            return this;
        }
        public MediaItemBuilder setScannable(boolean value) {
            scannable = value;
            return this;
        }
        public boolean isVisible() {
            return visible;
        }
        public MediaItemBuilder setTitle(CharSequence value) {
            // Stored as summary, which buildValues writes under its own column.
            summary = value;
            return this;
        }
        /**
         * Writes the same field as setMode, so whichever of the two is called last wins.
         */
        public MediaItemBuilder setNetworkType(int value) {
            mode = value;
            return this;
        }
        /**
         * Writes the same field as setMediaKind, so whichever of the two is called last wins.
         */
        public MediaItemBuilder setVisibility(int value) {
            mediaKind = value;
            return this;
        }
        /**
         * Writes the source URI, a true flag and the package name. flagged chooses between two
         * keys, with 5 or 4 as the value. The target URI is written only when set. The optional
         * fields are written only when not null, the status starts at 190, code is written only
         * when positive, and tag only when non-empty.
         */
        public ContentValues buildValues(String packageName) {
            ContentValues values = new ContentValues();
            String url = null;

            // The constructor has already refused a null source, so this holds for any built
            // instance.
            assert sourceUri != null;
            values.put(StringDecoder.decode(""), sourceUri.toString());
            values.put(StringDecoder.decode(""), true);
            values.put(StringDecoder.decode(""), packageName);

            String key;
            int value;
            if (flagged) {
                key = StringDecoder.decode("");
                value = 5;
            }
            else {
                key = StringDecoder.decode("");
                value = 4;
            }
            values.put(key, value);
            if (targetUri != null) {
                url = targetUri.toString();
                values.put(StringDecoder.decode(""), url);
            }

            // for matching requests, move the file into its own freshly created sub-directory
            if (TaskCodecs.matcher.matches(category, "") || UrlUtils.isRemote(sourceUri.toString()) || (targetUri != null && UrlUtils.isRemote(targetUri.toString()))) {
                if (!TextUtils.isEmpty(path)) {
                    // path is split into a directory part and a remainder that starts at the last
                    // separator, which must not be the first or last character. The first piece of
                    // the remainder, split by a second delimiter, is appended to the directory to
                    // name a new directory; if that name is taken, the current time in
                    // milliseconds is appended. The new path is that directory plus the full
                    // remainder. The result is written back to path, so a second buildValues call
                    // starts from the relocated value.
                    int pos = path.lastIndexOf(StringDecoder.decode(""));
                    if (pos > 0 && pos < path.length() - 1) {
                        String sub = path.substring(0, pos);
                        String sub1 = path.substring(pos);
                        pos = sub1.lastIndexOf(StringDecoder.decode(""));
                        if (pos > 0 && pos < sub1.length()) {
                            // String.split treats its argument as a regular expression.
                            String[] subs = sub1.split(StringDecoder.decode(""));
                            sub = sub + subs[0];
                            File file = new File(sub);
                            if (file.exists()) {
                                sub = sub + System.currentTimeMillis();
                                file = new File(sub);
                            }

                            file.mkdir();
                            path = sub + sub1;
                        }
                    }
                }
            }

            putIfNotNull(values, StringDecoder.decode(""), path);
            values.put(StringDecoder.decode(""), displayName);
            // legacy chooses 0, otherwise the value is 2.
            values.put(StringDecoder.decode(""), legacy ? 0 : 2);
            if (!extras.isEmpty()) {
                putExtras(values);
            }

            putIfNotNull(values, StringDecoder.decode(""), description);
            putIfNotNull(values, StringDecoder.decode(""), summary);
            putIfNotNull(values, StringDecoder.decode(""), category);
            putIfNotNull(values, StringDecoder.decode(""), note);
            putIfNotNull(values, StringDecoder.decode(""), alias);
            values.put(StringDecoder.decode(""), mediaKind);
            values.put(StringDecoder.decode(""), mode);
            values.put(StringDecoder.decode(""), enabled);
            values.put(StringDecoder.decode(""), scannable);
            values.put(StringDecoder.decode(""), timestamp);
            // 190 is the code that QueryBuilder selects with bit 1 and that MediaStoreCursor maps
            // to 1.
            values.put(StringDecoder.decode(""), 190);
            if (code > 0) {
                values.put(StringDecoder.decode(""), code);
            }

            values.put(StringDecoder.decode(""), position);
            values.put(StringDecoder.decode(""), false);
            if (!TextUtils.isEmpty(tag)) {
                values.put(StringDecoder.decode(""), tag);
            }
            return values;
        }

        /**
         * Each pair goes under a shared key prefix followed by its index, 0, 1, 2 and so on, with
         * first and second joined by a separator. For example, two pairs fill the keys ending in 0
         * and 1. A null second is appended as the text "null".
         */
        public final void putExtras(ContentValues values) {
            int count = 0;

            for (Pair<String, String> pair : extras) {
                String item = pair.first + StringDecoder.decode("") + pair.second;
                values.put(StringDecoder.decode("") + count, item);
                count++;
            }
        }

        /**
         * Stores value.toString(), so CharSequence fields become Strings. A null value is skipped
         * and the column is left to the provider's default.
         */
        public final void putIfNotNull(ContentValues values, String key, Object value) {
            if (value != null) {
                values.put(key, value.toString());
            }
        }

        /**
         * A null name clears targetUri but leaves path as it was. Otherwise the target is the file
         * URI with the name appended, and path becomes the absolute directory, a separator and the
         * name.
         */
        public final void setTarget(File file, String name) {
            if (name == null) {
                targetUri = null;
            }
            else {
                targetUri = Uri.withAppendedPath(Uri.fromFile(file), name);
                path = file.getAbsolutePath() + StringDecoder.decode("") + name;
            }
        }
    }
}
