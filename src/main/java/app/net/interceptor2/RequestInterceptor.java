package app.net.interceptor2;

import android.content.Context;

import java.io.IOException;

import app.net.metrics.AsyncExecutor;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One AsyncExecutor request: its URL and tag, the hooks that fill the request builder, and an OkHttp
 * interceptor on the executor's client (it passes the call through unless a request changes it).
 */
public abstract class RequestInterceptor implements Interceptor {
    public AsyncExecutor<?> executor;

    public void attach(AsyncExecutor<?> executor) {
        this.executor = executor;
    }

    public abstract HttpUrl url();

    /** An id appended to the device fingerprint header, or null. */
    public String tag() {
        return null;
    }

    public void beforeRequest() {
    }

    public void configure(Request.Builder builder) {
    }

    public void beforeBuild() {
    }

    public void onBuild(Context context, Request.Builder builder) {
    }

    public void afterBuild() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
