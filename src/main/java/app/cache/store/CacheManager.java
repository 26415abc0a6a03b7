package app.cache.store;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download manager that knows the downloads of record files by id: a subclass (app.dialog.DownloadHelper)
 * enqueues, queries and removes downloads and reports their events through the notify methods to the listeners.
 */
public abstract class CacheManager<T> {

    /** Told of each download event a subclass reports. */
    public interface Listener {
        void onEvent(String event, long id, long value, long extra, String message);
    }

    public final List<Listener> eventListeners = new CopyOnWriteArrayList<>();

    public abstract int getCategory();

    public abstract int getType();

    public abstract boolean isKnownStatus(int status);

    public abstract long enqueue(Context context, String url, String path, String title, boolean wifiOnly, boolean silent);

    public abstract int queryStatus(Context context, long downloadId);

    public abstract void remove(Context context, long downloadId);

    /** The download's status (as queryStatus gives it). */
    @SuppressWarnings("unchecked")
    public T lookup(Context context, long id) {
        return (T) Integer.valueOf(queryStatus(context, id));
    }

    /** Whether the looked-up download is one of this manager's known statuses. */
    public boolean contains(T download) {
        return download instanceof Integer && isKnownStatus((Integer) download);
    }

    /** The folder downloads are written to: the app's external Download folder, else its files folder. */
    public String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void notifyStatus(long id) {
        dispatch("status", id, 0, 0, null);
    }

    public void notifyUpdate(int id, long total, long done) {
        dispatch("update", id, total, done, null);
    }

    public void notifyCancel(long id) {
        dispatch("cancel", id, 0, 0, null);
    }

    public void notifyProgress(long id, int status) {
        dispatch("progress", id, status, 0, null);
    }

    public void notifyProgress(int id, int percent) {
        dispatch("percent", id, percent, 0, null);
    }

    public void notifyFail(long id) {
        dispatch("fail", id, 0, 0, null);
    }

    public void notifyMessage(int id, String message) {
        dispatch("message", id, 0, 0, message);
    }

    public final void dispatch(String event, long id, long value, long extra, String message) {
        for (Listener listener : eventListeners) {
            listener.onEvent(event, id, value, extra, message);
        }
    }
}
