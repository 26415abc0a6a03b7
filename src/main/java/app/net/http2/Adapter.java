/*
 * Builds and caches one shared OkHttp client whose dispatcher runs on a small bounded thread pool,
 * and offers helpers to run a request synchronously, check for an active network and test a
 * response header. getClient creates the client on its first call, through getDispatcher and
 * getConnectTimeout, so the configured timeout is read only once and later config changes don't
 * reach the cached client.
 */
package app.net.http2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.cloud.config.CloudFacade;
import app.thread.ThreadFactories;
import app.tracker.support.util.StringDecoder;

public class Adapter {
    /**
     * Created lazily by getClient; assigning this field directly replaces the client that every
     * later caller gets.
     */
    public static OkHttpClient client;
    public static Dispatcher dispatcher;
    public static final String CONNECT_TIMEOUT_KEY = StringDecoder.decode("");

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new okhttp3.OkHttpClient.Builder()
                    .dispatcher(getDispatcher())
                    // 连接超时
                    .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)
                    // 写超时
                    .writeTimeout(20, TimeUnit.SECONDS)
                    // 读取超时
                    .readTimeout(20, TimeUnit.SECONDS)
                    // 设置是否支持重定向，默认会重定向
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }


    public static Dispatcher getDispatcher() {
        // 0b11 is 3, and the same value bounds the pool's threads, the total running async
        // requests and the requests per host.
        int maxThreadCount = 0b11;
        if (dispatcher == null) {
            // Core size 0 with a SynchronousQueue means threads start on demand up to 3 and exit
            // after 10 idle seconds; the dispatcher's limit of 3 keeps extra async calls waiting
            // in the dispatcher instead of handing them to a full pool.
            ThreadPoolExecutor executorService = new ShadowThreadPoolExecutor(
                    0, maxThreadCount, 10L, TimeUnit.SECONDS,
                    new SynchronousQueue<>(),
                    ThreadFactories.newThreadFactory(StringDecoder.decode(""), false),
                    StringDecoder.decode(""), true);
            dispatcher = new Dispatcher(executorService);
        }
        // Runs on every call, even when the dispatcher already exists, so both limits are set back
        // to 3 each time.
        dispatcher.setMaxRequests(maxThreadCount);
        dispatcher.setMaxRequestsPerHost(maxThreadCount);
        return dispatcher;
    }

    public static okhttp3.Response execute(OkHttpClient client, okhttp3.Request request) throws IOException {
        // Blocks the calling thread until the response headers arrive or an IOException is thrown;
        // the caller must close the returned response.
        return client.newCall(request).execute();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // False when there is no active network; true only when the active one also reports itself
        // available.
        return (networkInfo != null && networkInfo.isAvailable());
    }

    public static boolean isGzip(okhttp3.Response minuteTracks) {
        String gzip = minuteTracks.header(StringDecoder.decode(""));
        // A missing header gives false; otherwise the header value is compared to the decoded
        // constant ignoring case.
        return gzip != null && StringDecoder.decode("").equalsIgnoreCase(gzip);
    }

    public static int getConnectTimeout() {
        //默认 15 秒
        int value = CloudFacade.getInt(CONNECT_TIMEOUT_KEY, 15);
        //最短 10 秒
        if (value < 10) {
            // Values below 10 fall back to the default 15, not to 10: a configured 5 gives 15,
            // while 12 gives 12.
            return 15;
        }
        return value;
    }
}
