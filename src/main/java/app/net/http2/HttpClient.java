/*
 * Sends HTTP requests through the shared Adapter client and turns each outcome into an
 * HttpResponse holding a result code and a status code. request builds an ActivityRouter and runs
 * its fetch on the current thread, while call() runs the same fetch as a Callable and then
 * notifies the TimingListener registered for that exact URL. fetch adds the injected and caller
 * headers, picks GET or POST from the request type, encodes the body for that type, runs the call,
 * and decodes the reply by the same type after optional gzip. The singleton's context comes from
 * AppSdk once, at creation.
 */
package app.net.http2;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.io.Closeable;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

import app.core.AppSdk;
import app.net.metrics.HeaderInjector;
import app.util.io.IoUtils;
import app.tracker.support.util.StringDecoder;

public class HttpClient {
    public final static MediaType MEDIA_TYPE;
    /**
     * A fixed pool of 8 threads; request() runs fetch directly rather than through this pool.
     */
    public final ExecutorService executor = ShadowExecutors.newOptimizedFixedThreadPool(8, StringDecoder.decode(""));
    public Context context;
    public static HttpClient instance;
    /**
     * Keyed by request URL; call() looks a listener up by exact string match.
     */
    public final HashMap<String, TimingListener> listeners = new HashMap<>();

    static {
        StringDecoder.decode("");
        MEDIA_TYPE = MediaType.parse(StringDecoder.decode(""));
    }

    public interface TimingListener {
        void onTiming(HttpResponse response);
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                    // Set inside the lock right after construction, before the instance is
                    // returned.
                    instance.context = AppSdk.getContext();
                }
            }
        }
        return instance;
    }


    /**
     * Runs synchronously on the caller's thread; listeners are notified only on the call() path.
     */
    public HttpResponse request(String url, byte[] body, int requestType, ArrayMap<String, String> requestHeaders) {
        ActivityRouter server = new ActivityRouter(url, body, requestType, requestHeaders);
        return server.fetch();
    }


    /**
     * fetch sets result to -1 at start, 0 for a 2xx reply with a non-empty body, -2 when no
     * response came, -3 on an exception, -5 for non-2xx and -6 for an empty body; statusCode holds
     * the HTTP code or a negative code from handleError.
     */
    public static class HttpResponse {
        /**
         * -1 初始化  0 正常
         */
        public int result = -1;
        /**
         * http 请求错误码
         */
        public int statusCode = -1;
        /**
         * 请求结果包体
         */
        public byte[] body;
    }

    public class ActivityRouter implements Callable<HttpResponse> {
        public byte[] body;
        public String url;
        public int type;
        public ArrayMap<String, String> headers;

        public ActivityRouter(String url, byte[] body, int requestType, ArrayMap<String, String> requestHeaders) {
            this.url = url;
            this.body = body;
            type = requestType;
            if (requestHeaders != null) {
                // Copied so later changes to the caller's map don't affect this request; a null
                // map leaves headers null and only injected headers are sent.
                headers = new ArrayMap<>(requestHeaders);
            }
        }

        @Override
        public HttpResponse call() {
            HttpResponse response;
            try {
                response = fetch();
            } catch (Exception err) {
                response = new HttpResponse();
                // Only result changes here, so statusCode stays at -1.
                response.result = -3;
            }
            TimingListener timingListener = null;
            if (!TextUtils.isEmpty(url)) {
                timingListener = listeners.get(url);
            }
            if (timingListener != null) {
                timingListener.onTiming(response);
            }
            return response;
        }


        public final int requestMethod() {
            // Types 4 and 5 give 1, a bodyless GET; every other type posts the processed body.
            if (type == 4 || type == 5) {
                return 1;
            }
            return 0;
        }

        public final HttpResponse fetch() {
            HttpResponse response = new HttpResponse();
            OkHttpClient client = Adapter.getClient();
            Request.Builder requestBuilder = new Request.Builder();
            HeaderInjector.inject(context, requestBuilder);
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    // addHeader appends, so a name also set by HeaderInjector is sent twice rather
                    // than replaced.
                    requestBuilder.addHeader(headers.keyAt(i), headers.valueAt(i));
                }
            }
            if (requestMethod() == 1) {
                requestBuilder.url(url);
            } else {
                byte[] bytes = processBody(body);
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE, bytes);
                requestBuilder.url(url).post(requestBody);
            }

            Request request = requestBuilder.build();

            Response minuteTracks = null;
            try {
                minuteTracks = Adapter.execute(client, request);
            } catch (Exception e) {
                e.toString();
                // minuteTracks stays null, so result becomes -2 below while statusCode keeps the
                // mapped network code.
                handleError(response, e);
            }
            if (minuteTracks == null) {
                response.result = -2;
            } else {
                onResponse(minuteTracks);
                // http 请求状态码
                int responseCode = minuteTracks.code();
                boolean isHttpOk;
                if (responseCode == -1) {
                    // A code of -1 is stored as -2 and, not being 2xx, still leads to result -5.
                    response.statusCode = -2;
                } else {
                    response.statusCode = responseCode;
                }
                // A 404 gives -5 and its body is discarded; a 204 passes here but then gets -6
                // because its body is empty.
                isHttpOk = responseCode >= 200 && responseCode < 300;
                response.result = isHttpOk ? 0 : -5;
                if (response.result == 0) {
                    InputStream reader = null;
                    try {
                        ResponseBody responseBody = minuteTracks.body();
                        InputStream inputStream = new CountingInputStream(responseBody.byteStream());
                        // Gzip is undone first, so the type-specific decoding in readStream sees
                        // the decompressed bytes.
                        reader = Adapter.isGzip(minuteTracks) ? new GZIPInputStream(inputStream) : inputStream;
                        byte[] processData = readStream(reader);
                        response.body = processData;
                        if (response.body != null && response.body.length > 0) {
                            response.result = 0;
                        } else {
                            response.result = -6;
                        }
                        minuteTracks.close();
                    } catch (Exception e) {
                        // Any read or decode failure, such as a corrupt gzip stream, gives -3
                        // while statusCode keeps the HTTP code.
                        response.result = -3;
                    } finally {
                        IoUtils.close((Closeable) reader);
                    }
                } else {
                    // Closing the unread response releases its connection for reuse.
                    minuteTracks.close();
                }
            }
            return response;
        }

        public final void onResponse(Response minuteTracks) {

        }

        public final byte[] readStream(InputStream inputStream) {
            if (inputStream == null) {
                return null;
            }
            // 1: 压缩, 2: 加密, 其他: 原始数据
            switch (type) {
                case 1:
                    return StreamUtils.inflate(inputStream);
                case 2:
                    return StreamUtils.readEncoded(inputStream);
            }
            return StreamUtils.readBytes(inputStream);
        }

        public final byte[] processBody(byte[] body) {
            if (body == null) {
                return null;
            }
            AgreementProvider processor = new AgreementProvider(body);
            // 1: 压缩并加长度头, 2: 加密编码, 其他: 原始数据
            switch (type) {
                case 2:
                    // Command 5 with key 94; encode XORs this router's body array in place.
                    return processor.encode(5, 94).getData();
                case 1:
                    // Compress first, then prefix the compressed length, which the 16-bit prefix
                    // states exactly only below 65536 bytes.
                    return processor.deflate().withLengthPrefix().getData();
            }
            return processor.getData();
        }
    }

    /**
     * The first matching branch wins, so ConnectException, a SocketException subclass, maps to
     * -14; other exception types leave statusCode at -1.
     */
    public final void handleError(HttpResponse response, Exception e) {
        // 网络异常映射为负的状态码
        if (e instanceof SocketTimeoutException) {
            response.statusCode = -10;
        } else if (e instanceof UnknownHostException) {
            response.statusCode = -11;
        } else if (e instanceof UnknownServiceException) {
            response.statusCode = -12;
        } else if (e instanceof ProtocolException) {
            response.statusCode = -13;
        } else if (e instanceof SocketException) {
            response.statusCode = -14;
        } else if (e instanceof SSLException) {
            response.statusCode = -15;
        } else if (e instanceof RouteException) {
            response.statusCode = -16;
        } else if (e instanceof StreamResetException) {
            response.statusCode = -17;
        }
    }
}
