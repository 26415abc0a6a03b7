/*
 * Hands finished downloads to the media scanner and writes each scan result back into the download
 * provider. addRequest queues a request keyed by file path and then either scans at once or opens
 * the connection; onMediaScannerConnected scans every queued request, and onScanCompleted removes
 * the request and updates its row on a new thread. The requests map is read and written only while
 * holding the connection's monitor.
 */
package app.config2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import app.tracker.support.util.StringDecoder;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.HashMap;

public class CreateTableE implements MediaScannerConnection.MediaScannerConnectionClient {

    public static class ScanRequest {
        public final long id;
        public final String path;
        public final String mimeType;

        public ScanRequest(long id, String path, String mimeType) {
            this.id = id;
            this.path = path;
            this.mimeType = mimeType;
            SystemClock.elapsedRealtime();
        }

        public void scan(MediaScannerConnection connection) {
            connection.scanFile(path, mimeType);
        }
    }

    public final MediaScannerConnection connection;
    public final Context context;

    /**
     * Keyed by path, so a second request for the same file replaces the first.
     */
    public HashMap<String, ScanRequest> requests = new HashMap<String, ScanRequest>();

    public CreateTableE(Context context) {
        this.context = context;
        connection = new MediaScannerConnection(context, this);
    }

    @Override
    public void onMediaScannerConnected() {
        synchronized (connection) {
            for (ScanRequest request : requests.values()) {
                request.scan(connection);
            }
        }
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        // The provider update and delete run on their own thread rather than on the scanner's
        // callback.
        Thread thread = new ShadowThread(new Runnable() {
            @Override
            public void run() {
                ScanRequest request;
                synchronized (connection) {
                    // Removing the entry means a repeated callback for the same path finds nothing
                    // and only logs a warning.
                    request = requests.remove(path);
                }
                if (request == null) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + path);
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), Integer.valueOf(1));
                if (uri != null) {
                    values.put(StringDecoder.decode(""), uri.toString());
                }
                ContentResolver contentResolver = context.getContentResolver();
                // Targets the row whose id came from the download task; a result of zero means no
                // row matched, so the media entry just created is deleted rather than left without
                // a download row.
                if (contentResolver.update(ContentUris.withAppendedId(CountingLabelWrapper.contentUri(context), request.id), values, null, null) == 0) {
                    // No row was updated, so the scanned media entry is removed as well
                    if (uri != null) {
                        contentResolver.delete(uri, null, null);
                    }
                }
            }
        }, StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
    }


    /** Connects to the scanner when requests wait for it. */
    public void scan() {
        synchronized (connection) {
            // Connecting only when requests are queued avoids an idle connection; an already open
            // connection is left alone.
            if (!requests.isEmpty() && !connection.isConnected()) {
                connection.connect();
            }
        }
    }

    public void disconnect() {
        connection.disconnect();
    }

    public void addRequest(DownloadTask info) {
        synchronized (connection) {
            ScanRequest request = new ScanRequest(info.id, info.fileName, info.mimeType);
            requests.put(request.path, request);
            // When not connected, the request stays in the map and is scanned by
            // onMediaScannerConnected once the connection opens.
            if (connection.isConnected()) {
                request.scan(connection);
            } else {
                connection.connect();
            }
        }
    }
}
