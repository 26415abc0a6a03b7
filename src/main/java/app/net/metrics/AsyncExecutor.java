/*
 * Runs HTTP requests through OkHttp, either blocking in execute or asynchronously through enqueue
 * and the inner AgreementCallback. Each request is built by the RequestInterceptor, and each
 * response is turned into a Result2 by the Parser. The constructor links parser, interceptor and
 * executor, then derives a per-executor client from one of two lazily created static base clients.
 * Those base clients share their dispatcher and connection pool with every derived client. Status
 * -2 marks an HTTP code of 400 or more, and -1 marks an exception.
 */
package app.net.metrics;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.zeus.ZeusRequestCancelledException;
import org.zeus.HttpStatusException;

import app.tracker.support.util.StringDecoder;
import app.device.DeviceFingerprint;
import app.net.parse.Parser;
import app.net.interceptor2.RequestInterceptor;
import app.core.AppSdk;
import app.storage.media.image.NetworkStatus;
import net.timing.TimingEventListener;
import net.timing.TimingEventListenerFactory;
import network.cache.CacheUtils;
import network.cache.DnsCache;
import app.thread.ThreadFactories;

/**
 * http执行器,基于okhttp
 */
public class AsyncExecutor<T> {
    public Parser<T> parser;
    public final Context context;
    public OkHttpClient client;
    /**
     * Copied into each AgreementCallback at enqueue time, so changing it later does not affect a
     * callback already started.
     */
    public boolean retry;
    /**
     * Created by the first constructor call that takes the matching branch, then reused by every
     * later executor as the base for newBuilder.
     */
    public static OkHttpClient defaultClient;
    public static OkHttpClient altClient;
    /**
     * Read by checkCancelled between request steps; once true, the next check throws instead of
     * continuing.
     */
    public boolean cancelled;
    public RequestInterceptor interceptor;
    public ActivityRouter router;
    public AgreementCallback agreementCallback;
    
    /**
     * Static hook: the config goes to TimingEventListener, not to this executor, so it applies
     * beyond a single instance.
     */
    public static void initTiming(TimingConfig aConfig) {
        TimingEventListener.install(aConfig);
    }

    /**
     * Example: 399 gives false, while 400 and 503 give true; redirects are followed by the
     * clients, so most 3xx codes never reach here.
     */
    public static boolean isError(int code) {
        return code >= 400;
    }

    public AsyncExecutor(Context context, RequestInterceptor interceptor, Parser<T> parser) {
        this(context, interceptor, parser, false, null);
    }
    public AsyncExecutor(Context context, RequestInterceptor interceptor, Parser<T> parser, boolean retry, AgreementProvider provider) {
        this(context, interceptor, parser, retry, provider, "");
    }
    /**
     * Both links are made before any request, because buildRequest and handleResponse rely on the
     * interceptor and parser knowing this executor.
     */
    public AsyncExecutor(Context context, RequestInterceptor interceptor, Parser<T> parser, boolean retry, AgreementProvider provider, String aControl) {
        this.context = context;
        this.retry = retry;
        this.parser = parser;
        this.interceptor = interceptor;
        parser.setRequest(interceptor);
        interceptor.attach(this);
        // Chooses which static base client this executor derives from; the two branches build
        // their base clients with identical settings.
        if (StringDecoder.decode("").equals(aControl)) {
            if (defaultClient == null) {
                // Pool with no core threads and at most 20 threads, idle ones ending after 10
                // seconds; the SynchronousQueue hands each task straight to a thread instead of
                // holding it.
                Dispatcher dispatcher = new Dispatcher(new ShadowThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<>(), ThreadFactories.newThreadFactory(StringDecoder.decode(""), false), StringDecoder.decode(""),
                        true));
                // The dispatcher allows 64 running calls in all and 16 per host, and queues any
                // further calls itself.
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                // The pool keeps at most one idle connection for one second, so connections are
                // reused only within short bursts.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .followRedirects(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS))
                        .retryOnConnectionFailure(true);
                // If build throws AssertionError, the client is rebuilt with only CLEARTEXT specs,
                // so it carries no TLS setup and can serve plain HTTP only.
                try {
                    defaultClient = builder.build();
                } catch (AssertionError e) {
                    builder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    defaultClient = builder.build();
                }
            }
            client = buildClient(interceptor, provider);
            // Example: if the app started 5000 ms ago, 5000 <= 20000, so the method returns here
            // and skips patchSocketFactory.
            if ((System.currentTimeMillis() - AppSdk.startupTime()) <= 20000)
                return;
        } else {
            if (altClient == null) {
                Dispatcher dispatcher = new Dispatcher(new ShadowThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<>(), ThreadFactories.newThreadFactory(StringDecoder.decode(""), false), StringDecoder.decode(""),
                        true));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .followRedirects(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS))
                        .retryOnConnectionFailure(true);
                try {
                    altClient = builder.build();
                } catch (AssertionError e) {
                    builder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    altClient = builder.build();
                }
            }
            client = buildFallbackClient(interceptor, provider);
            if ((System.currentTimeMillis() - AppSdk.startupTime()) <= 20000)
                return;
        }
        // Reached only after the 20-second startup window; the derived client's SSL socket factory
        // is handed to CacheUtils.
        CacheUtils.patchSocketFactory(client.sslSocketFactory());
    }
    /**
     * newBuilder keeps defaultClient's dispatcher, pool and timeouts, then adds the interceptor
     * and a timing listener. DnsLookup is installed only after the 20-second startup window, and
     * the provider runs last, so it can override any of these settings.
     */
    public static OkHttpClient buildClient(RequestInterceptor aInterceptor, AgreementProvider provider) {
        OkHttpClient.Builder builder = defaultClient
                .newBuilder()
                .addInterceptor(aInterceptor)
                .eventListenerFactory(new TimingEventListenerFactory(true));
        if ((System.currentTimeMillis() - AppSdk.startupTime()) > 20000)
            builder.dns(new DnsLookup());
        if (provider != null)
            provider.apply(builder);
        return builder.build();
    }

    /**
     * Same derivation as buildClient, but based on altClient.
     */
    public static OkHttpClient buildFallbackClient(RequestInterceptor aInterceptor, AgreementProvider provider) {
        OkHttpClient.Builder builder = altClient
                .newBuilder()
                .addInterceptor(aInterceptor)
                .eventListenerFactory(new TimingEventListenerFactory(true));
        if ((System.currentTimeMillis() - AppSdk.startupTime()) > 20000)
            builder.dns(new DnsLookup());
        if (provider != null)
            provider.apply(builder);
        return builder.build();
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Called between every stage of both paths, so cancellation is noticed at the next check, not
     * in the middle of a network call.
     */
    public final void checkCancelled() throws ZeusRequestCancelledException {
        if (cancelled)
            throw new ZeusRequestCancelledException();
    }

    public final void onResponseReceived(Response response) {
    }

    /**
     * Blocking path. The order is: cancel check, beforeRequest, build, cancel check, network call,
     * status check, cancel check, parse. Any exception, cancellation included, becomes status -1
     * with the response code, or 0 if no response arrived.
     */
    @WorkerThread
    public Result2<T> execute() {
        Response response = null;
        boolean needRetry = retry;
        Result2<T> result;
        try {
            checkCancelled();
            interceptor.beforeRequest();
            Request request = buildRequest(interceptor);
            // 取消判断
            checkCancelled();
            // 网络请求
            response = client.newCall(request).execute();
            // 检查HTTP状态码，400及以上直接返回HTTP错误结果（-2）
            if (null != response && isError(response.code())) {
                return new Result2<>(-2, response.code());
            }
            // 取消判断
            checkCancelled();
            // 解析结果
            result = handleResponse(null, response);
        } catch (Exception ex) {
            // -1：请求或解析过程中出现异常
            result = new Result2<>(-1, null != response ? response.code() : 0, ex);
        }
        if (result.status == -1) {
            needRetry = retry;
        }
        return result;
    }

    /**
     * Each call replaces agreementCallback with a new one; start only enqueues, and results arrive
     * later on a dispatcher thread.
     */
    public void enqueue(ResultCallback<T> callback) {
        agreementCallback = new AgreementCallback(context, interceptor, router, client, callback, retry);
        agreementCallback.start();
    }

    /**
     * Inner, non-static class, so it uses the outer checkCancelled, buildRequest, handleResponse
     * and parser with its own copies of the client, retry flag and interceptor.
     */
    public class AgreementCallback implements Callback {
        public OkHttpClient httpClient;
        public ResultCallback<T> resultCallback;
        public Context context;
        public boolean retryOnFail;
        public int retryCount;
        public RequestInterceptor interceptor;
        public ActivityRouter router;
        public Call call;

        public AgreementCallback(Context aContext, RequestInterceptor aInterceptor, ActivityRouter aRouter, OkHttpClient aClient, ResultCallback<T> aResultCallback, boolean aRetry) {
            resultCallback = aResultCallback;
            httpClient = aClient;
            retryOnFail = aRetry;
            context = aContext;
            interceptor = aInterceptor;
            router = aRouter;
        }

        @Override
        public void onFailure(Call call, IOException ex) {
            // A retry needs the retry flag, the retryCount check, an available network and a
            // failure that is not a cancellation; it resets the router and calls start again.
            // Otherwise the error goes to resultCallback.
            if (retryOnFail && retryCount < 0 && NetworkStatus.INSTANCE.isNetworkAvailable(context) && !(ex instanceof ZeusRequestCancelledException)) {
                retryCount += 1;
                if (router != null) {
                    router.reset();
                }
                start();
            } else if (resultCallback != null) {
                resultCallback.onError(ex);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // handleResponse itself calls onSuccess or onError on resultCallback. Cancellation is
            // sent through onFailure, which never retries it, while any other exception is
            // rethrown to OkHttp.
            onResponseReceived(response);
            try {
                handleResponse(resultCallback, response);
            } catch (Exception ex) {
                if (!(ex instanceof ZeusRequestCancelledException)) {
                    throw ex;
                }
                onFailure(call, (IOException) ex);
            }
        }

        /**
         * Any exception while preparing the request, cancellation included, is wrapped in an
         * IOException and sent to onFailure with a null call.
         */
        public void start() {
            try {
                checkCancelled();
                AsyncExecutor.this.interceptor.beforeRequest();
                Request request = buildRequest(interceptor);
                RequestBody body = request.body();
                if (body != null) {
                    body.contentLength();
                }
                checkCancelled();
                // The Call is kept so it stays reachable after enqueue.
                call = httpClient.newCall(request);
                call.enqueue(this);
            } catch (Exception e) {
                onFailure(null, new IOException(e));
            }
        }
    }

    /**
     * The identity header value is the device fingerprint, followed by a decoded separator and the
     * tag when tag is not null. FORCE_NETWORK bypasses any HTTP cache. The interceptor hooks then
     * run in a fixed order: configure, beforeBuild, onBuild, afterBuild.
     */
    public final Request buildRequest(RequestInterceptor interceptor) throws IOException {
        HttpUrl url = interceptor.url();
        String uuid = DeviceFingerprint.getFingerprint(getContext());
        String userId = interceptor.tag();
        if (userId != null)
            uuid = uuid + StringDecoder.decode("") + userId;
        Request.Builder builder = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .removeHeader(StringDecoder.decode(""))
                .addHeader(StringDecoder.decode(""), uuid);
        interceptor.configure(builder);
        interceptor.beforeBuild();
        interceptor.onBuild(context, builder);
        interceptor.afterBuild();
        return builder.build();
    }

    /**
     * Shared by both paths; in execute resultCallback is null, so only the returned Result2
     * carries the outcome.
     */
    public Result2<T> handleResponse(ResultCallback<T> resultCallback, Response response) throws IOException {
        checkCancelled();
        ResponseBody body = response.body();
        if (body != null) {
            body.contentLength();
        }
        checkCancelled();
        int code = response.code();
        if (isError(code)) {
            Result2<T> result = new Result2<>(-2, code);
            if (resultCallback != null) {
                resultCallback.onError(new HttpStatusException(StringDecoder.decode("") + code));
            }
            return result;
        }
        checkCancelled();
        // The parser may return null; then httpCode is not set, and onSuccess receives null.
        Result2<T> result = parser.parse(response);
        if (null != result) {
            result.httpCode = code;
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(result);
        }
        return result;
    }

    public ActivityRouter getRouter() {
        return router;
    }

    /**
     * Tries the system resolver first and passes its answer through DnsCache.selectAddresses. When
     * that lookup fails, cached addresses are used instead, and the original exception is rethrown
     * if none are cached.
     */
    public static class DnsLookup implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                //使用系统的域名解析,并保存
                List<InetAddress> list = Dns.SYSTEM.lookup(hostname);
                return DnsCache.selectAddresses(hostname, hostname, list);
            } catch (UnknownHostException e) {
                //从我们自己的缓存中获取，如果获取不到，抛出异常。
                List<InetAddress> list = DnsCache.getAddresses(hostname);
                if (list == null || list.isEmpty()) {
                    throw e;
                }
                return list;
            }
        }
    }

}
