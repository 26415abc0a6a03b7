package app.config2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.apollo.downloadlibrary.DownloadThreadsMsgBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the downloads table (DownloadsProvider) as the scheduler and the download thread use it: read by
 * Reader, started on the scheduler's pool as ApiClient threads, and written back as the threads report.
 */
public class DownloadTask {
    public enum NetworkState { OK, NO_CONNECTION, TYPE_DISALLOWED }

    /** One URL of a segmented download. */
    public static class Segment {
        public final String url;

        public Segment(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static final long RETRY_FIRST_DELAY_MILLIS = 30_000L;

    public long id;
    public String url;
    public String altUrl;
    public String fileName;
    public String mimeType;
    public String title;
    public String description;
    public String referer;
    public String userAgent;
    public String errorMsg;
    public String etag;
    public String extras;
    public String segmentCode;
    public int destination;
    public int visibility;
    public int control;
    public int status;
    public int numFailed;
    public int retryAfter;
    public int uid;
    public int allowedNetworkTypes;
    public long lastModified;
    public long totalBytes = -1;
    public long currentBytes;
    public long startTime;
    public boolean deleted;
    public boolean resumable;
    public boolean scanned;
    public boolean singleSource;
    public boolean skipReport;
    public List<Pair<String, String>> headers = new ArrayList<>();
    public List<DownloadThreadsMsgBuilder.SingleThreadBean> threads;
    public List<Segment> segments = new ArrayList<>();

    public final Context context;
    public final Dimensions facade;
    public final CacheUtil listener;
    public final List<Future<?>> running = new ArrayList<>();

    public DownloadTask(Context context, Dimensions facade, CacheUtil listener) {
        this.context = context;
        this.facade = facade;
        this.listener = listener;
    }

    /** Reads rows of the downloads table into tasks. */
    public static class Reader {
        public final ContentResolver resolver;
        public final Cursor cursor;

        public Reader(ContentResolver resolver, Cursor cursor) {
            this.resolver = resolver;
            this.cursor = cursor;
        }

        public DownloadTask newTask(Context context, Dimensions facade, CacheUtil listener) throws JSONException {
            DownloadTask task = new DownloadTask(context, facade, listener);
            add(task);
            task.startTime = System.currentTimeMillis();
            return task;
        }

        /** Updates the task from the cursor's current row. */
        public void add(DownloadTask task) throws JSONException {
            synchronized (task) {
                task.id = getLong(DownloadsProvider.ID, 0);
                task.url = getString(DownloadsProvider.URI);
                task.altUrl = getString(DownloadsProvider.ALT_URI);
                task.fileName = getString(DownloadsProvider.DATA);
                task.mimeType = getString(DownloadsProvider.MIME_TYPE);
                task.title = getString(DownloadsProvider.TITLE);
                task.description = getString(DownloadsProvider.DESCRIPTION);
                task.referer = getString(DownloadsProvider.REFERER);
                task.userAgent = getString(DownloadsProvider.USER_AGENT);
                task.errorMsg = getString(DownloadsProvider.ERROR_MSG);
                task.etag = getString(DownloadsProvider.ETAG);
                task.segmentCode = getString(DownloadsProvider.SEGMENT_CODE);
                task.destination = (int) getLong(DownloadsProvider.DESTINATION, 0);
                task.visibility = (int) getLong(DownloadsProvider.VISIBILITY, 0);
                task.control = (int) getLong(DownloadsProvider.CONTROL, 0);
                task.status = (int) getLong(DownloadsProvider.STATUS, 190);
                task.numFailed = (int) getLong(DownloadsProvider.NUM_FAILED, 0);
                task.retryAfter = (int) getLong(DownloadsProvider.RETRY_AFTER, 0);
                task.uid = (int) getLong(DownloadsProvider.UID, 0);
                task.allowedNetworkTypes = (int) getLong(DownloadsProvider.NETWORK_TYPES, 0);
                task.lastModified = getLong(DownloadsProvider.LAST_MODIFIED, 0);
                task.totalBytes = getLong(DownloadsProvider.TOTAL_BYTES, -1);
                task.currentBytes = getLong(DownloadsProvider.CURRENT_BYTES, 0);
                task.deleted = getLong(DownloadsProvider.DELETED, 0) == 1;
                task.resumable = getLong(DownloadsProvider.RESUMABLE, 1) == 1;
                task.scanned = getLong(DownloadsProvider.SCANNED, 0) == 1;
                task.headers.clear();
                String headers = getString(DownloadsProvider.HEADERS);
                if (headers != null) {
                    JSONObject json = new JSONObject(headers);
                    for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                        String name = it.next();
                        task.headers.add(Pair.create(name, json.getString(name)));
                    }
                }
                task.segments.clear();
                String segments = getString(DownloadsProvider.SEGMENTS);
                if (segments != null) {
                    JSONArray array = new JSONArray(segments);
                    for (int i = 0; i < array.length(); i++) {
                        task.segments.add(new Segment(array.getString(i)));
                    }
                }
            }
        }

        public final String getString(String column) {
            int index = cursor.getColumnIndex(column);
            return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
        }

        public final long getLong(String column, long fallback) {
            int index = cursor.getColumnIndex(column);
            return index < 0 || cursor.isNull(index) ? fallback : cursor.getLong(index);
        }
    }

    public Uri getDownloadUri() {
        return ContentUris.withAppendedId(CountingLabelWrapper.contentUri(context), id);
    }

    public Uri getAllDownloadsUri() {
        return getDownloadUri();
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    /** The network the download may use now: a connected one, and Wi-Fi when it asked for Wi-Fi only (type 2). */
    public NetworkState checkCanUseNetwork() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NO_CONNECTION;
        }
        if (allowedNetworkTypes == 2 && info.getType() != ConnectivityManager.TYPE_WIFI) {
            return NetworkState.TYPE_DISALLOWED;
        }
        return NetworkState.OK;
    }

    /** When a download waiting to retry may start again: after Retry-After, else 30 s doubled for each failure. */
    public long restartTime(long now) {
        if (numFailed == 0) {
            return now;
        }
        if (retryAfter > 0) {
            return lastModified + retryAfter * 1000L;
        }
        return lastModified + RETRY_FIRST_DELAY_MILLIS * (1L << Math.min(numFailed - 1, 20));
    }

    /** Milliseconds until the scheduler should look at this download again; MAX_VALUE when only an event can wake it. */
    public long nextActionMillis(long now) {
        if (status != 194) {
            return Long.MAX_VALUE;
        }
        long when = restartTime(now);
        return when <= now ? 0 : when - now;
    }

    public final boolean isReadyToDownload(long now) {
        if (control == 1 || deleted) {
            return false;
        }
        switch (status) {
            case 0:
            case 190:
            case 192:
                return true;
            case 195:
            case 196:
                return checkCanUseNetwork() == NetworkState.OK;
            case 194:
                return restartTime(now) <= now;
            default:
                return false;
        }
    }

    public final synchronized boolean isRunning() {
        for (Future<?> future : running) {
            if (!future.isDone()) {
                return true;
            }
        }
        return false;
    }

    /** Starts the download's thread on the pool when it is ready and not running; true while it is active. */
    public synchronized boolean startIfReady(ExecutorService executor, boolean isActive) {
        boolean ready = isReadyToDownload(facade.now());
        if (!ready || isRunning()) {
            return ready;
        }
        running.clear();
        if (status != 192) {
            status = 192;
            ContentValues values = new ContentValues();
            values.put(DownloadsProvider.STATUS, status);
            update(values);
        }
        DownloadThreadsMsgBuilder.SingleThreadBean bean = new DownloadThreadsMsgBuilder.SingleThreadBean();
        bean.currentByte = resumable ? currentBytes : 0;
        bean.failNum = numFailed;
        bean.endPos = totalBytes > 0 ? totalBytes - 1 : -1;
        threads = new ArrayList<>();
        threads.add(bean);
        running.add(executor.submit(ClientOptions.create(context, facade, this, StorageManager2.getInstance(context), bean)));
        return true;
    }

    /** Hands a finished download to the media scanner once. */
    public boolean scanIfReady(CreateTableE scanner) {
        if (status != 200 || scanned || fileName == null) {
            return false;
        }
        scanned = true;
        scanner.addRequest(this);
        return true;
    }

    public String segmentPath(int index) {
        return fileName + "." + index;
    }

    public void setSegmentIndex(int index) throws JSONException {
        int colon = segmentCode == null ? -1 : segmentCode.indexOf(':');
        segmentCode = (colon < 0 ? "" : segmentCode.substring(0, colon)) + ":" + index;
        ContentValues values = new ContentValues();
        values.put(DownloadsProvider.SEGMENT_CODE, segmentCode);
        update(values);
    }

    /** Whether a segmented download may go on from its current source. */
    public boolean canContinue(DownloadThreadsMsgBuilder.SingleThreadBean bean) {
        return segments.size() > 0;
    }

    /** The segmented source failed: the download goes on from its one URL. */
    public void switchSource() {
        singleSource = true;
    }

    /** The server refused the byte range: the download starts again from zero. */
    public synchronized void restartFromZero() {
        currentBytes = 0;
        if (fileName != null) {
            new File(fileName).delete();
        }
        status = 190;
        ContentValues values = new ContentValues();
        values.put(DownloadsProvider.CURRENT_BYTES, 0);
        values.put(DownloadsProvider.STATUS, status);
        update(values);
    }

    /** The server refused the request with its extra headers: the next try goes without them. */
    public synchronized void onForbidden() {
        headers.clear();
    }

    public synchronized void updateProgress(DownloadThreadsMsgBuilder.SingleThreadBean bean) {
        long sum = 0;
        for (DownloadThreadsMsgBuilder.SingleThreadBean thread : threads != null ? threads : java.util.Collections.singletonList(bean)) {
            sum += thread.currentByte;
        }
        currentBytes = sum;
        writeCurrentBytes();
    }

    public void writeCurrentBytes() {
        ContentValues values = new ContentValues();
        values.put(DownloadsProvider.CURRENT_BYTES, currentBytes);
        update(values);
    }

    public void writeTotalBytes() {
        ContentValues values = new ContentValues();
        values.put(DownloadsProvider.TOTAL_BYTES, totalBytes);
        update(values);
    }

    /** A thread ended: its final status, failures and retry delay become the download's. */
    public synchronized void finishThread(DownloadThreadsMsgBuilder.SingleThreadBean bean, String error) {
        status = bean.status;
        numFailed = bean.failNum;
        retryAfter = bean.retryAfter;
        errorMsg = error;
        lastModified = facade.now();
        if (status == 200 && totalBytes < 0) {
            totalBytes = currentBytes;
        }
        ContentValues values = new ContentValues();
        values.put(DownloadsProvider.STATUS, status);
        values.put(DownloadsProvider.NUM_FAILED, numFailed);
        values.put(DownloadsProvider.RETRY_AFTER, retryAfter);
        values.put(DownloadsProvider.ERROR_MSG, errorMsg);
        values.put(DownloadsProvider.LAST_MODIFIED, lastModified);
        values.put(DownloadsProvider.CURRENT_BYTES, currentBytes);
        values.put(DownloadsProvider.TOTAL_BYTES, totalBytes);
        update(values);
    }

    public final void update(ContentValues values) {
        try {
            context.getContentResolver().update(getDownloadUri(), values, null, null);
        } catch (RuntimeException e) {
            log("cannot write " + values.keySet() + ": " + e);
        }
    }

    public void log(String message) {
        Log.d(CacheKey.TAG, "[" + id + "] " + message);
    }
}
