/*
 * A background thread that downloads one part of a DownloadTask over HTTP into a file at a byte
 * offset and reports the outcome to the task as a numeric status. download() picks the URL and
 * then makes a single fetch, walks the task's segments, or (for codec-handled tasks with a segment
 * code) lets TaskCodecs finish the segment set; any u thrown on the way becomes the status given
 * to reportStatus. fetch() opens connections, follows redirects itself and hands a 200 or 206
 * response to writeToFile. writeToFile seeks to bean.startPos plus the bytes already written, then
 * readStream copies 16 KB chunks through writeChunk. Progress lives in the shared SingleThreadBean
 * and in one AgreementProvider per download() call, and checkState runs after every chunk so task
 * flags or network changes stop the copy by throwing u.
 */
package app.config2;

import android.content.ContentValues;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import app.lyric.search.api.TaskCodecs;
import app.lyric.search.api.TaskRecord;
import app.tracker.support.util.StringDecoder;

import com.apollo.downloadlibrary.DownloadThreadsMsgBuilder;
import com.apollo.downloadlibrary.u;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * 下载线程，负责执行HTTP请求并写入数据.
 * 1. Range支持
 * 2. 网络类型变化检测
 * 3. 条码混淆支持(可选)
 * 4. 进度上报 & 暂停检查
 */
public class ApiClient extends Thread {

    /**
     * Passed to super(TAG) and used only as this thread's name.
     */
    private static final String TAG = StringDecoder.decode("");

    public final Context context;           // 上下文
    public final Dimensions dimensions;      // 设备信息
    public final DownloadTask task;                  // 下载任务
    public final StorageManager2 storage;          // 存储管理器
    /**
     * Per-thread progress record shared with the task: startPos, endPos, currentByte, currentIndex
     * and failNum are read and written here, and the whole bean is handed to task.finishThread at
     * the end.
     */
    public DownloadThreadsMsgBuilder.SingleThreadBean bean;

    /**
     * Volatile so a write from another thread is seen by the copy loop; checkState acts on it only
     * by calling verifyTaskState, which clears it and rechecks the network.
     */
    public volatile boolean stopRequested;   // 停止标志
    /**
     * Set after a nested download() returns, so the outer call's finally block does not report a
     * second time; the nested call has already reported.
     */
    public boolean retrying = false;         // 是否重试中
    /**
     * Counts recursive retries across download() calls on this thread; fetch sets it back to 0
     * after each successful 200 or 206 transfer.
     */
    public int retryCount = 0;               // 当前重试次数
    /**
     * Last response code seen by fetch; reportStatus copies it into the bean.
     */
    public int httpCode;                     // HTTP响应码
    /**
     * Opened by readStream when BarcodeResult2 is enabled for state.key; writeChunk then converts
     * every chunk through it.
     */
    public BarcodeData barcodeData;          // 条码数据(用于混淆)

    public ApiClient(Context context, Dimensions dimensions,
                     DownloadTask task, StorageManager2 storage, DownloadThreadsMsgBuilder.SingleThreadBean threadinfo) {
        super(TAG);
        this.context = context;
        this.dimensions = dimensions;
        this.task = task;
        this.storage = storage;

        this.bean = threadinfo;
    }

    @Override
    public void run() {
        // 设置后台线程优先级
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // Runs the whole download on this thread after its priority is lowered to background.
        download();
    }

    /**
     * 下载
     */
    public final void download() {
        // Cleared on every entry, including recursive retries, so this call reports in its finally
        // block unless a nested retry takes over.
        retrying = false;

        // 创建下载状态对象
        final AgreementProvider state = new AgreementProvider(task, bean);

        // 获取当前线程失败次数
        int currentFailNum = bean.failNum;

        // Stays 491 when a Throwable other than u escapes, because that catch never assigns it;
        // unexpected errors are therefore reported as 491.
        int finalStatus = 491;
        String errorMsg = null;

        try {
            // 获取网络信息
            final NetworkInfo info = dimensions.getNetworkInfo(task.uid);
            if (info != null) {
                state.networkType = info.getType();
            }

            // 构建URL
            try {
                // A non-empty altUrl takes precedence over task.url.
                if (TextUtils.isEmpty(task.altUrl)) {
                    state.url = new URL(task.url);
                } else {
                    state.url = new URL(task.altUrl);
                }
            } catch (MalformedURLException e) {
                // A malformed URL becomes status 400, which isRetryable rejects, so it is reported
                // directly.
                throw new u(400, e);
            }

            // 处理自定义代码或普通下载
            if (TaskCodecs.codecs.isSupported(task.mimeType, task.fileName)) {

                // With a segment code, TaskCodecs parses it and iteration resumes at the start
                // index it gives; each segment has its own URL and output path.
                if (!TextUtils.isEmpty(task.segmentCode)) {
                    TaskRecord customCode = TaskCodecs.codecs.parse(task.segmentCode);
                    int startIndex = TaskCodecs.codecs.getStartIndex(task.segmentCode);

                    // 执行自定义代码
                    if (customCode != null) {
                        // Example: start index 3 with 10 segments fetches indexes 3 to 9,
                        // persisting each finished index before currentByte is zeroed for the next
                        // segment.
                        for (int index = startIndex; index < task.segments.size(); index++) {
                            state.url = new URL(task.segments.get(index).getUrl());
                            state.path = task.segmentPath(index);
                            // reportProgress and updateProgress add bean.currentByte minus
                            // lastReportedBytes to task.currentBytes, so a value left over from
                            // the previous segment would skew that total.
                            state.lastReportedBytes = 0; // 在调用前重置这个值
                            fetch(state);
                            updateTaskIndex(index);
                            // fetch copies bean.currentByte into state.bytesWritten, so zeroing it
                            // makes the next segment start at offset 0.
                            bean.currentByte = 0;
                        }
                    }

                    // 完成
                    if (!TaskCodecs.codecs.complete(context, task.fileName, task.segments, task.url, task.extras)) {

                        // 失败
                        finalStatus = 487;
                    } else {
                        // Completion runs even when parse returned null and no segment was fetched
                        // here; TaskCodecs.complete alone decides between 200 and 487.
                        finalStatus = 200;
                    }
                } else {
                    // 版本下载
                    for (int i = bean.currentIndex; i <= bean.endIndex; i++) {
                        state.url = new URL(task.segments.get(i).getUrl());
                        state.path = task.segmentPath(i);
                        state.lastReportedBytes = 0; // 在调用前重置这个值
                        bean.currentIndex = i;
                        bean.currentByte = 0;
                        fetch(state);
                    }
                    finalStatus = 200;
                }
            } else {
                // 普通下载
                fetch(state);
                // Plain download: one fetch over the bean's own byte range.
                finalStatus = 200;
            }

        } catch (u e) {
            // 已知下载异常
            finalStatus = e.a();
            errorMsg = e.getMessage();

            final String errorInfo = StringDecoder.decode("") + task.id +
                    StringDecoder.decode("") + errorMsg;

            // Only 495, 503, 499 and 500 reach the retry logic. If any chunk was read in this
            // attempt the fail count restarts at 1, otherwise it grows; example: failNum 2 with no
            // data read becomes 3, with data read becomes 1.
            if (isRetryable(finalStatus)) {
                // 已读到数据时失败次数从1重新计算
                if (state.wroteData) {
                    currentFailNum = 1;
                } else {
                    currentFailNum++;
                }

                bean.failNum = currentFailNum;

                // 499 is counted in failNum but never retried; other retryable codes retry only
                // while task.numFailed is below the configured value.
                if (task.numFailed < DownloadConfig.getBackoffSeconds(context) && finalStatus != 499) {
                    final NetworkInfo networkInfo = dimensions.getNetworkInfo(task.uid);
                    // A retry needs a connected network of the same type as at the start;
                    // otherwise the status becomes 195.
                    boolean canRetry = networkInfo != null &&
                            networkInfo.getType() == state.networkType &&
                            networkInfo.isConnected();

                    if (canRetry) {
                        // Retries recurse into download() on this same thread; with a limit of 3,
                        // up to three nested calls run before the status becomes 194.
                        if (retryCount < DownloadConfig.getMaxRetries(context)) {
                            try {
                                retryCount++;
                                // The nested call reports its own result in its finally block;
                                // setting retrying afterwards stops this outer call from reporting
                                // again.
                                download();
                                retrying = true;
                            } catch (Exception retryErr) {
                                // 重试失败时忽略
                            }
                        } else {
                            retrying = false;
                            finalStatus = 194;
                        }
                    } else {
                        finalStatus = 195;
                    }
                }
            }

        } catch (Throwable unknownErr) {
            // 未知异常，取前7个调用栈作为错误信息
            final StackTraceElement[] stack = unknownErr.getStackTrace();
            // The first 7 stack frames are joined with no separator into errorMsg, and finalStatus
            // stays 491.
            if (stack != null) {
                final StringBuilder stackBuilder = new StringBuilder();
                int count = 0;
                for (StackTraceElement element : stack) {
                    if (count >= 7) {
                        break;
                    }
                    stackBuilder.append(element.toString());
                    count++;
                }
                errorMsg = stackBuilder.toString();
            } else {
                errorMsg = unknownErr.getMessage();
            }

            final String errorInfo = StringDecoder.decode("") + task.id +
                    StringDecoder.decode("") + errorMsg;

        } finally {
            // Statuses 1001 and 416 are handed back to the task (switch source plus an event, or
            // restart from zero) instead of going through reportStatus; any other status is
            // reported unless a nested retry already did so.
            if (finalStatus == 1001) {
                task.switchSource();
                CacheKey.sendEvent(context, 1001,
                        task.mimeType, task.url, task.extras, StringDecoder.decode(""));
            } else if (finalStatus == 416) {
                task.restartFromZero();
            } else if (!retrying) {
                // 状态200时增加操作计数
                if (finalStatus == 200) {
                    // On success the thread's network operation count in Android TrafficStats is
                    // incremented by one.
                    TrafficStats.incrementOperationCount(1);
                }
                reportStatus(state, finalStatus, errorMsg, currentFailNum);
            }
        }
    }

    /**
     * 检查下载状态(流程控制) 检查是否被删除、是否被停止、是否需要改用其他方式完成
     *
     * @param state 下载状态对象
     * @throws u 如果状态不允许继续下载
     */
    public final void checkState(AgreementProvider state) throws u {
        // Locked on the task so the flags are read together. Checks in order: control 1 gives 193,
        // status 490 or deleted gives 490, status 416 gives 416, and a multi-source codec task
        // that canContinue rejects gives 1001.
        synchronized (task) {
            // 检查删除标志
            if (task.control == 1) {
                throw new u(193,
                        StringDecoder.decode(""));
            }
            // 检查停止/拦截标志
            if (task.status == 490 || task.deleted) {
                throw new u(490,
                        StringDecoder.decode(""));
            }
            if (task.status == 416) {
                throw new u(416,
                        StringDecoder.decode(""));
            }
            if (TaskCodecs.codecs.isSupported(task.mimeType, task.fileName)) {
                if (!task.singleSource) {
                    if (!task.canContinue(bean)) {
                        throw new u(1001,
                                StringDecoder.decode(""));
                    }
                }
            }
        }
        // A pending stop request is turned into a network check that may throw 195.
        if (stopRequested) {
            verifyTaskState();
        }
    }

    /**
     * 读取重试间隔，无效时为0
     */
    public final void readRetryAfter(AgreementProvider state, HttpURLConnection conn) {
        // getHeaderFieldInt gives -1 for a missing or non-numeric header, which is clamped to 0
        // before reportStatus copies it into the bean.
        final String headerName = StringDecoder.decode("");
        state.retryAfter = conn.getHeaderFieldInt(headerName, -1);
        if (state.retryAfter < 0) {
            state.retryAfter = 0;
        }
    }

    /**
     * 读取数据块 读取失败时保存进度并抛出异常
     *
     * @param state  下载状态
     * @param buffer 缓冲区
     * @param stream 输入流
     * @return 读取的字节数
     * @throws u 如果读取失败
     */
    public final int readChunk(AgreementProvider state, byte[] buffer, InputStream stream) throws u {
        try {
            // Returns -1 at end of stream, which ends readStream's loop.
            return stream.read(buffer);
        } catch (IOException e) {
            // 读取失败，保存当前进度
            final ContentValues values = new ContentValues();
            // Before throwing, the bytes written so far are stored through the content resolver on
            // the task's downloads Uri.
            values.put(StringDecoder.decode(""), state.bytesWritten);
            context.getContentResolver().update(task.getAllDownloadsUri(), values, null, null);

            // This runs first, so a lost network surfaces as 195 rather than as the read error.
            verifyTaskState();

            // 条码模式下使用不同的错误码
            if (isWriteAllowed(state)) {
                throw new u(489,
                        StringDecoder.decode("") + e + StringDecoder.decode(""), e);
            }

            throw new u(495,
                    StringDecoder.decode("") + e, e);
        }
    }

    /**
     * 获取任务指定的请求头值，未指定时使用默认值
     */
    public final String resolveHeaderValue() {
        // The task's userAgent wins when non-null, even if empty.
        String handler = task.userAgent;
        if (handler != null) {
            return handler;
        }
        return StringDecoder.decode("");
    }

    /**
     * A JSONException propagates to download's Throwable catch and ends the thread with status
     * 491.
     */
    public final void updateTaskIndex(int index) throws JSONException {
        task.setSegmentIndex(index);
    }

    /**
     * 从流中读取并写入文件
     *
     * @param file   输出文件
     * @param state  下载状态
     * @param stream 输入流
     * @throws u 如果读取或写入失败
     */
    public final void readStream(RandomAccessFile file, AgreementProvider state, InputStream stream) throws u {

        // 如果启用barcode，加载barcode
        if (BarcodeResult2.isEnabled(state.key)) {
            // Opened once per readStream call; a null result aborts with 406 before anything is
            // read.
            barcodeData = BarcodeData.open(context, state.key);
            if (barcodeData == null) {
                throw new u(406,
                        StringDecoder.decode("") + state.key + StringDecoder.decode(""));
            }
        }

        // Each read moves at most 16384 bytes.
        byte[] buffer = new byte[16384];
        int bytesRead;

        // Order per chunk: write, advance bytesWritten and bean.currentByte together, report
        // progress, then checkState, so an abort only happens after the chunk is written and
        // counted.
        while ((bytesRead = readChunk(state, buffer, stream)) != -1) {
            // Any chunk read marks the attempt as having data, which makes download restart
            // failNum at 1.
            state.wroteData = true;
            // 写入数据
            writeChunk(file, state, buffer, bytesRead);

            // 更新进度
            bean.currentByte = state.bytesWritten += bytesRead;

            // 上报进度到Task
            reportProgress(state);

            // 验证状态
            checkState(state);
        }

        // A final update counts the bytes that stayed below the 4096-byte or one-second reporting
        // thresholds.
        updateProgress(state);

        if (file != null) {
            try {
                file.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 写入数据块，失败时回滚一次后重试
     *
     * @param file       输出文件
     * @param state      下载状态
     * @param buffer     数据缓冲区
     * @param bytesRead  读取的字节数
     * @throws u 如果写入失败
     */
    public final void writeChunk(RandomAccessFile file,
                            AgreementProvider state, byte[] buffer, int bytesRead) throws u {
        // 写入前记录，用于失败时回滚
        storage.reserve(task.destination, state.path, bytesRead);

        // 解码barcode（如果启用）
        byte[] processedData = buffer;
        int processingLength = bytesRead;
        // Allows exactly one storage.checkPath call before a failing write is turned into an
        // error.
        boolean hasAttemptedReset = false;

        // First failure calls checkPath and retries; later failures throw 492 unless task.status
        // is 490, in which case the write is attempted again.
        while (true) {
            try {
                // Converted once: a retried write writes the data already converted.
                if (BarcodeResult2.isEnabled(task.mimeType) && processedData == buffer) {
                    // Conversion may change the length, so processingLength follows the converted
                    // array; a null result becomes 492.
                    processedData = barcodeData.convert(processedData, processingLength);
                    if (processedData == null) {
                        throw new u(492,
                                StringDecoder.decode(""));
                    }
                    processingLength = processedData.length;
                }

                file.length();
                // Writes at the file's current position, set by the seek in writeToFile and
                // advanced by each write.
                file.write(processedData, 0, processingLength);
                break; // 写入成功

            } catch (Exception e) {
                if (!hasAttemptedReset) {
                    // 第一次失败，回滚并重试
                    storage.checkPath(task.destination, state.path, processingLength);
                    hasAttemptedReset = true;
                } else if (task.status != 490) {
                    // 失败！
                    throw new u(492,
                            StringDecoder.decode("") + e);
                }
                // 已暂停时继续重试写入
            }
        }
    }

    /**
     * 根据响应头更新文件总长度
     */
    public final void checkFileSize(HttpURLConnection conn, String fileName) {
        // Only codec-handled tasks are sized here; the length header is read only when the other
        // header is absent, otherwise the length stays -1.
        if (TaskCodecs.codecs.isSupported(task.mimeType, task.fileName)) {
            long fileLength = -1;
            final String skipHeader = conn.getHeaderField(
                    StringDecoder.decode(""));
            if (skipHeader == null) {
                fileLength = getHeaderLong(conn, StringDecoder.decode("")
                        , -1);
            }
            // With a segment code, a known length that differs replaces totalBytes; without one,
            // an already existing segment file changes nothing.
            if (!TextUtils.isEmpty(task.segmentCode)) {
                if (task.totalBytes != fileLength && fileLength != -1) {
                    task.totalBytes = fileLength;
                    task.writeTotalBytes();
                }
            } else {
                final File file = new File(fileName);
                if (file.exists()) {
                    return;
                }
                if (fileLength != -1) {
                    // Example: totalBytes 5000 plus a 1200-byte segment gives 6200.
                    task.totalBytes = task.totalBytes + fileLength;
                    task.writeTotalBytes();
                }
                // endPos is set even when the length is unknown, giving -1.
                bean.endPos = fileLength;
            }
        }
    }

    /**
     * 执行单个URL下载，支持断点续传
     * @param state 下载状态
     * @throws u 如果下载失败
     */
    public void fetch(AgreementProvider state) throws u {
        // 重置本次下载进度
        state.reset();

        // 读取之前已下载的字节数
        state.bytesWritten = bean.currentByte;

        // reset zeroes redirectCount and the test uses post-increment, so at most 7 connections
        // are made per fetch (counts 0 to 6); redirects and retried responses use up that budget,
        // after which 497 is thrown.
        while (state.redirectCount++ < AgreementProvider.MAX_REDIRECTS) {
            HttpURLConnection conn = null;

            try {
                // Network use is rechecked before every connection, redirects included.
                verifyTaskState();

                conn = (HttpURLConnection) state.url.openConnection();
                // Redirects are followed here so each hop counts toward the limit and 301 targets
                // can be recorded.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(DownloadConfig.getConnectTimeout(context));
                conn.setReadTimeout(DownloadConfig.getReadTimeout(context));

                applyHeaders(state, conn);

                // getResponseCode sends the request and waits for the status line.
                httpCode = conn.getResponseCode();

                switch (httpCode) {
                    case HttpURLConnection.HTTP_OK:
                        // A resume that gets the whole body back cannot write it at the resume offset.
                        if (state.rangeRequested) {
                            throw new u(489, "Range ignored: the whole body came back");
                        }
                        // The normalized content type is compared with a fixed value; a match
                        // fails with 499, which download does not retry.
                        if (StringDecoder.decode("")
                                .equals(normalizeMimeType(conn.getContentType()))) {
                            throw new u(499,
                                    StringDecoder.decode(""));
                        }
                        checkFileSize(conn, state.path);
                        writeToFile(state, conn);
                        // A completed transfer clears the recursive retry count.
                        retryCount = 0; // 重置重试计数
                        return;

                    case HttpURLConnection.HTTP_PARTIAL:
                        // 206 takes the same path as 200 without the range check.
                        checkFileSize(conn, state.path);
                        writeToFile(state, conn);
                        retryCount = 0; // 重置重试计数
                        return;

                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    case 307: // 临时重定向
                        final String location = conn.getHeaderField(
                                StringDecoder.decode(""));
                        // The Location value is resolved against the current URL, so relative
                        // redirects work; spaces are then replaced and the result parsed again.
                        state.url = new URL(state.url, location);
                        String epr = state.url.toString()
                                .replace(" ", StringDecoder.decode(""));
                        state.url = new URL(epr);
                        // Only a permanent redirect records the new URL in state.redirectUrl.
                        if (httpCode == HttpURLConnection.HTTP_MOVED_PERM) {
                            state.redirectUrl = state.url.toString();
                        }
                        // Leaves the switch, and the loop connects again to the new URL.
                        break;

                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        // The retry delay is stored first so reportStatus can pass it on with the
                        // 503.
                        readRetryAfter(state, conn);
                        throw new u(503,
                                conn.getResponseMessage());

                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        throw new u(500,
                                conn.getResponseMessage());

                    // For a single-source codec task, 421 becomes 1001, which makes download's
                    // finally block switch the source; otherwise the code goes to u.a and, if that
                    // returns, the loop tries again.
                    case 421:
                        if (TaskCodecs.codecs.isSupported(task.mimeType, task.fileName) && task.singleSource) {
                            throw new u(1001, StringDecoder.decode(""));
                        }
                        u.a(httpCode, conn.getResponseMessage());
                        break;

                    case HttpURLConnection.HTTP_FORBIDDEN:
                        // 请求带有指定头时，通知任务后重试
                        if (!TextUtils.isEmpty(conn.getRequestProperty(StringDecoder.decode("")))
                                || !TextUtils.isEmpty(conn.getRequestProperty(StringDecoder.decode("")))) {
                            // When either request header is set, the task is told and the loop
                            // retries; otherwise 403 falls through to the 416 handling.
                            task.onForbidden();
                            break;
                        }
                        // fall through

                    case 416:
                        // A resumable task gets 416, which download's finally block turns into a
                        // restart from zero; otherwise 489.
                        if (task.resumable) {
                            throw new u(416,
                                    StringDecoder.decode(""));
                        }
                        throw new u(489,
                                StringDecoder.decode(""));

                    default:
                        u.a(httpCode, conn.getResponseMessage());
                        break;
                }
            } catch (IOException e) {
                // Connection and I/O failures become 495, which can be retried.
                throw new u(495, e);
            } finally {
                if (conn != null) {
                    // Each connection is closed before the next loop pass or return.
                    conn.disconnect();
                }
            }
        }
        throw new u(497,
                StringDecoder.decode(""));
    }

    /**
     * 上报最终状态 包括状态、错误信息、重试信息等
     */
    public final void reportStatus(AgreementProvider state, int status, String errorMsg, int currentFailNum) {
        // Called only from download's finally block; fills the bean before task.finishThread takes
        // it.
        bean.status = status;
        bean.failNum = currentFailNum;
        bean.retryAfter = state.retryAfter;
        bean.httpCode = httpCode;
        task.finishThread(bean, errorMsg);
    }

    /**
     * 下载核心写入方法
     *
     * @param state 下载状态
     * @param conn  HTTP连接
     * @throws u 如果下载失败
     */
    public final void writeToFile(AgreementProvider state, HttpURLConnection conn) throws u {
        InputStream inputStream = null;
        try {
            // A failure to open the response body is reported as the retryable 495.
            inputStream = conn.getInputStream();
        } catch (IOException e) {
            throw new u(495, e);
        }

        RandomAccessFile file = null;

        try {
            // 使用RandomAccessFile打开文件
            file = new RandomAccessFile(new File(state.path), StringDecoder.decode(""));
            // 从startPos + 已下载字节数处开始
            long seekPos = bean.startPos + state.bytesWritten;
            // Example: startPos 1000000 and 250000 bytes already written seek to 1250000.
            file.seek(seekPos);
            // 流式读取并写入数据
            readStream(file, state, inputStream);
        } catch (FileNotFoundException e) {
            // Opening or seeking the file fails with 492.
            throw new u(492, e);
        } catch (IOException e) {
            throw new u(492, e);
        } finally {
            // Both streams are closed quietly whatever happened above.
            AssetIndex.closeQuietly(inputStream);
            AssetIndex.closeQuietly(file);
        }
    }

    /**
     * 更新进度(任务，而非文件) 在readStream结尾调用
     *
     * @param state 下载状态
     */
    public final void updateProgress(AgreementProvider state) {
        // Non-codec tasks take the bean as a whole; codec tasks add the unreported delta, e.g.
        // currentBytes 10000 plus currentByte 6000 minus lastReported 4096 gives 11904.
        if (!TaskCodecs.codecs.isSupported(task.mimeType, task.fileName)) {
            task.updateProgress(bean);
        } else {
            task.currentBytes = task.currentBytes + bean.currentByte - state.lastReportedBytes;
            task.writeCurrentBytes();
        }
    }

    /**
     * 检查是否启用barcode
     *
     * @param state 下载状态
     * @return true如果启用barcode
     */
    public final boolean isWriteAllowed(AgreementProvider state) {
        return BarcodeResult2.isEnabled(state.key);
    }

    /**
     * 验证Task状态是否允许继续下载
     *
     * @throws u 如果状态不允许
     */
    public final void verifyTaskState() throws u {
        // The stop flag is cleared before asking the task, so one request triggers one check; any
        // state but OK throws 195 with that state's name.
        stopRequested = false;
        DownloadTask.NetworkState verify = task.checkCanUseNetwork();
        if (verify != DownloadTask.NetworkState.OK) {
            throw new u(195, verify.name());
        }
    }

    /**
     * 上报下载进度到Task 新增超过4KB且距上次超过1秒时上报
     *
     * @param state 下载状态
     */
    public final void reportProgress(AgreementProvider state) {
        // SystemClock.elapsedRealtime keeps counting in deep sleep, so the interval holds across
        // sleep.
        final long now = SystemClock.elapsedRealtime();
        final long totalDelta = state.bytesWritten - state.lastReportedBytes;
        final long timeDelta = now - state.lastReportTime;

        // Both limits are strict: 8192 new bytes after 1500 ms report, 8192 bytes after 800 ms
        // wait, and 4096 bytes never report here.
        if (totalDelta > AgreementProvider.PROGRESS_REPORT_BYTES) {
            if (timeDelta > AgreementProvider.PROGRESS_REPORT_INTERVAL) {
                if (TaskCodecs.codecs.isSupported(task.mimeType, task.fileName)) {
                    task.currentBytes = task.currentBytes + bean.currentByte - state.lastReportedBytes;
                    task.writeCurrentBytes();
                } else {
                    task.updateProgress(bean);
                }
                // Both markers move together so the next delta starts from this report.
                state.lastReportedBytes = state.bytesWritten;
                state.lastReportTime = now;
            }
        }
    }

    /**
     * 应用HTTP请求头,根据续传策略选择断点续传或全新下载.
     *
     * @param state 下载状态
     * @param conn  HTTP连接
     */
    public final void applyHeaders(AgreementProvider state, HttpURLConnection conn) {
        // 添加自定义请求头
        for (Pair header : task.getHeaders()) {
            // Pairs with an empty name or value are skipped.
            if (!TextUtils.isEmpty((CharSequence) header.second) && !TextUtils.isEmpty((CharSequence) header.first)) {
                conn.addRequestProperty((String) header.first, (String) header.second);
            }
        }

        // 未设置时添加默认请求头
        if (conn.getRequestProperty(StringDecoder.decode("")) == null) {
            // The default value is added only when the task's own headers did not set this header.
            conn.addRequestProperty(StringDecoder.decode(""),
                    resolveHeaderValue());
        }

        // 设置固定请求头
        conn.setRequestProperty(StringDecoder.decode(""),
                StringDecoder.decode(""));

        // 断点续传策略
        if (task.resumable && !TaskCodecs.codecs.isSupported(task.mimeType, task.fileName)) {
            // The value carries the absolute offset; example: startPos 0 and bytesWritten 500 give
            // 500.
            String start = StringDecoder.decode("") + (state.bytesWritten + bean.startPos) + StringDecoder.decode("");
            int threadNum = DownloadConfig.getThreadCount(context);
            List<DownloadThreadsMsgBuilder.SingleThreadBean> threads = task.threads;
            if (threads != null) {
                threadNum = threads.size();
            }
            // 非最后一个线程时附带结束位置
            if (bean.index < threadNum - 1) {
                // Thread count comes from task.threads when present, else config; with 3 threads,
                // indexes 0 and 1 append endPos and index 2 stays open-ended.
                start += bean.endPos;
            }
            conn.addRequestProperty(StringDecoder.decode(""), start);
        } else {
            // Without resume the attempt writes from startPos, since writeToFile seeks to startPos
            // plus bytesWritten.
            state.bytesWritten = 0;
        }

        // 标记是否使用范围请求
        if (state.bytesWritten > 0) {
            // Set only for a resume beyond 0; fetch then rejects a 200 reply with 489.
            state.rangeRequested = true;
        }

        // 附加额外请求头
        if (state.extraHeader != null) {
            conn.addRequestProperty(StringDecoder.decode(""),
                    state.extraHeader);
        }
    }


    /**
     * 单次下载的状态
     */
    public static class AgreementProvider {
        /**
         * One instance per download() call, reused across segments and fetches; fetch only resets
         * redirectCount and reloads bytesWritten from the bean.
         */
        public String key;                                 // 规范化后的类型
        public URL url;                                    // 当前URL
        public String path;                                // 文件路径
        public String extraHeader;                         // 额外请求头的值
        public String redirectUrl;                         // 重定向URL
        public boolean wroteData = false;                  // 是否已读到数据

        public int networkType = 1;                        // 网络类型
        public long bytesWritten = 0;                      // 已写入字节数
        public int redirectCount;                          // 重定向次数
        public int retryAfter = 0;                         // 重试间隔
        public boolean rangeRequested;                     // 是否使用Range请求

        public long lastReportedBytes = 0;                 // 上次上报的字节数
        public long lastReportTime = 0;                   // 上次上报的时间戳

        /**
         * Used by reportProgress as strict lower bounds on bytes and elapsed milliseconds.
         */
        static final int PROGRESS_REPORT_BYTES = 4096; // 上报的字节粒度
        static final int PROGRESS_REPORT_INTERVAL = 1000;    // 1000ms


        /**
         * Upper bound on connections per fetch call.
         */
        static final int MAX_REDIRECTS = 7;


        public AgreementProvider(DownloadTask item, DownloadThreadsMsgBuilder.SingleThreadBean bean) {

            // The normalized mime type is the key for BarcodeResult2 in readStream and
            // isWriteAllowed.
            this.key = normalizeMimeType(item.mimeType);
            this.path = item.url;
            // path ends up as the task's fileName; the segment loops in download replace it per
            // segment.
            this.path = item.fileName;
            this.bytesWritten = bean.currentByte;
        }


        /**
         * Only the redirect budget is cleared, so progress fields carry over between fetches.
         */
        public void reset() {
            redirectCount = 0;
        }
    }


    /**
     * Exactly these four codes reach download's retry logic; all others are reported as they are.
     */
    public static boolean isRetryable(int status) {
        return status == 495
                || status == 503
                || status == 499
                || status == 500;
    }

    /**
     * Long.parseLong throws NumberFormatException for a missing (null) or non-numeric header, so
     * either case returns the default.
     */
    public static long getHeaderLong(URLConnection conn, String field, long defaultValue) {
        try {
            return Long.parseLong(conn.getHeaderField(field));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Trims, lowercases with Locale.ROOT and drops parameters: "Text/HTML; charset=UTF-8" becomes
     * "text/html", while "text/html ; x" keeps its trailing space because trimming happens before
     * the cut.
     */
    public static String normalizeMimeType(String type) {
        if (type == null) {
            return null;
        }
        type = type.trim().toLowerCase(Locale.ROOT);
        final int semicolonIndex = type.indexOf(';');
        if (semicolonIndex != -1) {
            type = type.substring(0, semicolonIndex);
        }
        return type;
    }

}
