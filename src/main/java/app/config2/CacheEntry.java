/*
 * Runs one download task on its own thread. It picks a starting URL from the task's encoded URL,
 * its first candidate or its plain url, then sends HTTP requests and handles each redirect itself.
 * On a 200 response, readResponseHeaders copies header data into the task before either
 * scheduleDownload hands it to TaskScheduler.enqueue or saveBody writes the body directly. Every
 * error status becomes a DownloadException, and run turns that exception into task.fail, so
 * failures go back to the task rather than out of the thread.
 */
package app.config2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.apollo.downloadlibrary.DownloadException;
import app.config2.DownloadTask;

import app.lyric.search.api.TaskCodecs;
import app.tracker.support.util.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class CacheEntry extends Thread {

    /**
     * The task is both input and output: run and its helpers rewrite its url, redirectUrl,
     * destination, filePath and other fields as they go.
     */
    public DownloadTask task;
    public Context context;
    public StorageManager2 storage;

    public String mimeType;
    /**
     * Counts requests, not redirects: the loop's post-increment makes it 1 during the first
     * request, so redirectCount > 1 in scheduleDownload means at least one hop was followed.
     */
    public int redirectCount;
    /**
     * Last HTTP status received, passed to task.fail so a failure report carries it; it stays 0 if
     * no response arrived.
     */
    public int statusCode;

    public CacheEntry(Context ctx, DownloadTask req, StorageManager2 sm) {
        super(StringDecoder.decode(""));
        task = req;
        context = ctx;
        storage = sm;
    }

    @Override
    public void run() {
        // Status reported for any throwable that is not a DownloadException.
        int errCode = 491;
        try {
            String baseUrl = "";
            // The encoded URL and candidate list are consulted only when the codec accepts the
            // task; otherwise the task's own url is used.
            if (TaskCodecs.codec.isAcceptable(task.statusCode, task.filePath)) {
                if (!TextUtils.isEmpty(task.encodedUrl)) {
                    baseUrl = TaskCodecs.codec.decodeValue(task.encodedUrl);
                    if (TextUtils.isEmpty(baseUrl)) {
                        baseUrl = "";
                    }
                } else if (task.candidates != null && task.candidates.size() > 0) {
                    baseUrl = task.candidates.get(0).getUrl();
                }
            }
            // This fallback also covers an encoded URL that decodes to an empty string.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = task.url.toString();
            }
            baseUrl = baseUrl.replace(" ", StringDecoder.decode(""));
            // The cleaned URL is stored back so the callbacks and TaskScheduler.enqueue below see
            // the same string that was requested.
            task.url = baseUrl;
            URL url;
            try {
                url = new URL(baseUrl);
            } catch (MalformedURLException e) {
                // A malformed URL is reported as status 400 before any request is sent.
                throw new DownloadException(400, e);
            }
            // Redirects are followed by hand, at most 7 requests in total
            while (redirectCount++ < 7) {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    // Automatic redirects are off so each hop passes through the switch below,
                    // which counts it and records redirectUrl.
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(AppConfig.connectTimeout(context));
                    conn.setReadTimeout(AppConfig.readTimeout(context));
                    applyRequestHeaders(conn);
                    statusCode = conn.getResponseCode();
                    switch (statusCode) {
                        case 200:
                            if (task.contentLength >= -1) {
                                CacheKey.onStart(context, task.taskId, task.url, task.extras);
                            }
                            // For a codec-accepted task, scheduleDownload only reads headers and
                            // returns early, so saveBody writes to the filePath the task already
                            // holds; with candidates present, no body is read here at all.
                            if (TaskCodecs.codec.isAcceptable(task.statusCode, task.filePath)) {
                                if (task.candidates == null || task.candidates.size() <= 0) {
                                    scheduleDownload(conn);
                                    saveBody(conn);
                                    task.onComplete();
                                }
                            } else {
                                scheduleDownload(conn);
                            }
                            task.complete();
                            return;
                        case 301:
                        case 302:
                        case 303:
                        case 307:
                            String loc = conn.getHeaderField(StringDecoder.decode(""));
                            String next = new URL(url, loc).toString().replace(" ", StringDecoder.decode(""));
                            url = new URL(next);
                            task.redirectUrl = next;
                            // Only a permanent redirect replaces the task's stored url; the other
                            // redirect codes just record redirectUrl.
                            if (statusCode == 301) {
                                task.url = url.toString();
                            }
                            continue;
                        case 403:
                            // Retry after the task has been requeued when one of these request headers was sent
                            if (!TextUtils.isEmpty(conn.getRequestProperty(StringDecoder.decode("")))
                                    || !TextUtils.isEmpty(conn.getRequestProperty(StringDecoder.decode("")))) {
                                // The continue reissues the request on the next loop pass, which
                                // uses up one of the remaining attempts.
                                task.requeue();
                                continue;
                            }
                            // Without those headers a 403 is reported with status 503, after the
                            // retry delay is stored.
                            readRetryAfter(conn);
                            throw new DownloadException(503, conn.getResponseMessage());
                        case 503:
                            readRetryAfter(conn);
                            throw new DownloadException(503, conn.getResponseMessage());
                        case 500:
                            throw new DownloadException(500, conn.getResponseMessage());
                        default:
                            DownloadException.handleHttpError(statusCode, conn.getResponseMessage());
                            continue;
                    }
                } catch (IOException e) {
                    // Any I/O failure while connecting or reading the response aborts the whole
                    // task with status 495 instead of trying again.
                    CacheKey.onError(e.getMessage());
                    throw new DownloadException(495, e);
                } finally {
                    // Running in finally, this closes the connection on return and continue as
                    // well, so each hop's connection is closed before the next one opens.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
            throw new DownloadException(497, StringDecoder.decode(""));
        } catch (DownloadException e) {
            // Both catches end in task.fail, so the thread finishes without throwing.
            task.fail(e.getStatus(), statusCode, e.getMessage());
        } catch (Throwable t) {
            task.fail(errCode, statusCode, t.getMessage());
        }
    }

    /**
     * Reads the response headers, then, for tasks the codec does not accept, may change the
     * destination's extension to match the server's MIME type and registers the download with
     * TaskScheduler.enqueue, keeping the returned path in task.filePath.
     */
    public final void scheduleDownload(HttpURLConnection conn) throws DownloadException {
        readResponseHeaders(conn);
        if (TaskCodecs.codec.isAcceptable(task.statusCode, task.filePath)) {
            return;
        }
        if (MediaStoreManager.getState(context.getApplicationContext()).enabled) {
            // task.statusCode holds a MIME type here. A rename applies after a redirect when that
            // type differs from the response's, or when the destination ends with a particular
            // suffix.
            boolean renameExtension = (redirectCount > 1 && !TextUtils.equals(task.statusCode, mimeType)) || (task.destination != null && task.destination.endsWith(StringDecoder.decode("")));
            if (renameExtension && !TextUtils.isEmpty(mimeType)) {
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (ext != null && ext.length() != 0 && !StringDecoder.decode("").equals(ext) && !StringDecoder.decode("").equals(ext)) {
                    // Everything after the last marker is replaced by the extension; if the marker
                    // is absent, lastIndexOf gives -1 and substring(0, 0) leaves only the
                    // extension.
                    int idx = task.destination.lastIndexOf(StringDecoder.decode(""));
                    task.destination = task.destination.substring(0, idx + 1) + ext;
                    task.statusCode = mimeType;
                }
            }
        }
        // Takes the response MIME type only when the task had none.
        if (TextUtils.isEmpty(task.statusCode) && !TextUtils.isEmpty(mimeType)) {
            task.statusCode = mimeType;
        }
        task.filePath = TaskScheduler.enqueue(context, task.url, task.destination, null, null, task.statusCode, task.priority, task.contentLength, storage);
    }

    /**
     * Returns the task's own user agent, or a fixed default when the task sets none.
     */
    public final String getUserAgent() {
        if (task.userAgent == null) {
            return StringDecoder.decode("");
        }
        return task.userAgent;
    }

    public final void readResponseHeaders(HttpURLConnection conn) {
        mimeType = MimeTypes.parse(conn.getContentType());
        task.etag = conn.getHeaderField(StringDecoder.decode(""));
        long contentLength = -1;
        // The length header is read only when another header is absent, and a value of 0 or less
        // leaves task.contentLength unchanged.
        if (conn.getHeaderField(StringDecoder.decode("")) == null) {
            contentLength = MimeTypes.getLongHeader(conn, StringDecoder.decode(""), -1L);
        }
        if (contentLength > 0) {
            task.contentLength = contentLength;
        }
        String disposition = conn.getHeaderField(StringDecoder.decode(""));
        // With no destination yet, a file name is built from the URL, disposition header and MIME
        // type inside the directory from PathDigest.getDir (created if needed) and stored as a
        // file URI.
        if (TextUtils.isEmpty(task.destination)) {
            String fileName = AssetNames.buildFileName(task.url, disposition, mimeType);
            File dir = new File(PathDigest.getDir(context));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            task.destination = Uri.withAppendedPath(Uri.fromFile(dir), fileName).toString();
        }
        String acceptRanges = conn.getHeaderField(StringDecoder.decode(""));
        // Resumable only on an exact header match; otherwise the offset resets to 0 so a later
        // attempt starts from the beginning.
        if (StringDecoder.decode("").equals(acceptRanges)) {
            task.resumable = true;
        } else {
            task.resumable = false;
            task.resumeOffset = 0L;
            if (!TextUtils.isEmpty(task.filePath)) {
                new File(task.filePath);
            }
        }
        if (task.contentLength == -1) {
            CacheKey.onHeadersReceived(context, task.taskId, task.url, task.extras);
        }
    }

    public final void applyRequestHeaders(HttpURLConnection conn) {
        for (Pair<String, String> p : task.getHeaders()) {
            // Headers with an empty name or value are skipped rather than sent.
            if (!TextUtils.isEmpty((CharSequence) p.second) && !TextUtils.isEmpty((CharSequence) p.first)) {
                conn.addRequestProperty((String) p.first, (String) p.second);
            }
        }
        // The default header is added only if none of the task's headers already set it.
        if (conn.getRequestProperty(StringDecoder.decode("")) == null) {
            conn.addRequestProperty(StringDecoder.decode(""), getUserAgent());
        }
        // setRequestProperty replaces any value that a task header gave for this name.
        conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Copies the response body 1 KB at a time into task.filePath, replacing any existing file.
     * Failure to open the response gives 495; failure to open the file or copy gives 492. All
     * three streams are closed in finally whatever happens.
     */
    public final void saveBody(HttpURLConnection conn) throws DownloadException {
        InputStream is;
        try {
            is = conn.getInputStream();
        } catch (IOException e) {
            throw new DownloadException(495, e);
        }
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(is);
            bos = new BufferedOutputStream(new FileOutputStream(task.filePath));
            byte[] buf = new byte[1024];
            while (true) {
                int read = bis.read(buf);
                if (read == -1) {
                    break;
                }
                bos.write(buf, 0, read);
            }
        } catch (FileNotFoundException e) {
            throw new DownloadException(492, e);
        } catch (IOException e) {
            throw new DownloadException(492, e);
        } finally {
            PathDigest.closeQuietly(is);
            PathDigest.closeQuietly(bis);
            PathDigest.closeQuietly(bos);
        }
    }

    public final void readRetryAfter(HttpURLConnection conn) {
        // getHeaderFieldInt gives -1 when the header is missing or not a number, and a negative
        // value is stored as 0.
        task.retryAfter = conn.getHeaderFieldInt(StringDecoder.decode(""), -1);
        if (task.retryAfter < 0) {
            task.retryAfter = 0;
        }
    }
}
