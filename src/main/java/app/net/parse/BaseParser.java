package app.net.parse;

import app.net.interceptor2.RequestInterceptor;

/** A Parser that keeps the request it answers for its subclass. */
public abstract class BaseParser<T> implements Parser<T> {

    public RequestInterceptor request;

    @Override
    public void setRequest(RequestInterceptor request) {
        this.request = request;
    }
}
