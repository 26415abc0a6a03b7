/*
 * Submits, queries and removes downloads through MediaStoreManager, and relays that manager's
 * callbacks to the notify methods inherited from CacheManager. The constructor registers the
 * listener through init, using the SDK's global context. enqueue deletes any existing file at the
 * target path before inserting a new request. queryStatus reads a status integer from the first
 * row that matches the id.
 */
package app.dialog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import app.cache.store.CacheManager;
import app.tracker.support.util.StringDecoder;
import app.config2.DownloadInfo;
import app.config2.ConfigListener;
import app.config2.MediaStoreManager;
import app.core.AppSdk;

/**
 * 简单的下载工具类，封装了基本的接口调用，提供检测类型、状态以及队列的功能。
 */
public class DownloadHelper extends CacheManager {

    /**
     * Set inside init so the listener is added to MediaStoreManager at most once per instance.
     */
    public boolean initialized = false;

    /**
     * Maps manager events to CacheManager notifications; pending and retry events produce no
     * notification.
     */
    public final ConfigListener listener = new ConfigListener() {
        @Override public void onPending(DownloadInfo info) {}

        @Override public void onStatus(DownloadInfo info) {
            DownloadHelper.this.notifyStatus(info.id);
        }

        @Override public void onRetry(long downloadId) {}

        @Override public void onUpdate(DownloadInfo info) {
            if (info != null) {
                // Download ids are narrowed to int for update and message notifications, so an id
                // above Integer.MAX_VALUE wraps to a different value.
                DownloadHelper.this.notifyUpdate((int) info.id, info.total, info.done);
            }
        }

        @Override public void onCancel(long downloadId) {
            DownloadHelper.this.notifyCancel(downloadId);
        }

        @Override public void onProgress(DownloadInfo info) {
            if (info != null) {
                DownloadHelper.this.notifyProgress(info.id, info.status);
            }
        }

        @Override public void onFail(long downloadId) {
            DownloadHelper.this.notifyFail(downloadId);
        }

        @Override public void onMessage(DownloadInfo info) {
            if (info != null) {
                DownloadHelper.this.notifyMessage((int) info.id, info.errorMessage);
            }
        }

        @Override public void onPercent(DownloadInfo info) {
            // info must be non-null here; its id is narrowed to int and percent is passed in the
            // progress slot.
            DownloadHelper.this.notifyProgress(((int) info.id), info.percent);
        }
    };

    static {
        StringDecoder.decode("");
    }

    /**
     * Locks on the class object around init, which also locks on this instance.
     */
    public DownloadHelper() {
        synchronized (DownloadHelper.class) {
            init(AppSdk.instance.getContext());
        }
    }

    @Override public int getCategory() {
        return 16;
    }

    @Override public int getType() {
        return 8;
    }

    /**
     * Accepts exactly five codes. Any other value, such as the 16 that queryStatus returns when no
     * row is found, gives false.
     */
    @Override public boolean isKnownStatus(int status) {
        return status == 1 ||
                status == 2 ||
                status == 4 ||
                status == 32 ||
                status == 64;
    }

    /**
     * Delegates to the seven-argument enqueue and passes StringDecoder's result as the
     * description.
     */
    @Override public long enqueue(Context context, String url, String path, String title, boolean wifiOnly, boolean silent) {
        return enqueue(context, url, path, title, StringDecoder.decode(""), wifiOnly, silent);
    }

    /**
     * Returns 16 when the cursor is null or empty; otherwise returns the integer column from the
     * first row for this id.
     */
    @Override public int queryStatus(Context context, long downloadId) {
        MediaStoreManager.QueryBuilder query = new MediaStoreManager.QueryBuilder();
        query.withIds(downloadId);
        Cursor cursor = MediaStoreManager.getInstance(context).query(query);
        if (cursor != null) {
            int status = 16;
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            // The cursor is closed on both the found and the empty path before returning.
            cursor.close();
            return status;
        }
        return 16;
    }

    @Override public void remove(Context context, long downloadId) {
        MediaStoreManager manager = MediaStoreManager.getInstance(context);
        manager.delete(downloadId);
    }

    /**
     * Returns the id produced by insertItem.
     */
    public long enqueue(Context context, String url, String downloadDestinationFileName, String title, String displayName, boolean wifiOnly, boolean silent) {
        MediaStoreManager manager = MediaStoreManager.getInstance(context);
        Uri uri = Uri.parse(url);
        MediaStoreManager.MediaItemBuilder request = new MediaStoreManager.MediaItemBuilder(uri);
        File file = new File(getDownloadDir(context), downloadDestinationFileName);
        // An existing file at the destination is deleted first. The delete result is ignored, so a
        // failed delete does not stop the enqueue.
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        request.setDirectory(getDownloadDir(context), downloadDestinationFileName);
        request.setScannable(false);
        // wifiOnly selects network type 2 and otherwise 1; silent selects visibility 2 and
        // otherwise -1.
        request.setNetworkType(wifiOnly ? 2 : 1);
        request.setVisibility(!silent ? -1 : 2);
        request.setTitle((CharSequence) title);
        request.setDescription(displayName);
        return manager.insertItem(request);
    }

    public final void init(Context context) {
        synchronized (this) {
            // The flag is checked and set under this instance's lock, so concurrent calls register
            // the listener only once.
            if (!initialized) {
                initialized = true;
                MediaStoreManager.getInstance(context).addListener(listener);
            }
        }
    }
}
