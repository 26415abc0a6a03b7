package app.net.parse;

import app.net.interceptor2.RequestInterceptor;
import app.net.metrics.Result2;
import okhttp3.Response;

/**
 * Turns the answer to an AsyncExecutor request into its result; it is given the request it answers.
 */
public interface Parser<T> {
    void setRequest(RequestInterceptor request);

    Result2<T> parse(Response response);
}
