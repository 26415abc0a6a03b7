package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

import app.Api.StatusExceptionConverter.StatusExceptionConverter.Callback;

/** The callback CacheKey gives requests sent without one: it passes the outcome to CacheKey.onError. */
public final class IntCountingArrayAdapter implements Callback {

    public static Callback create() {
        return new IntCountingArrayAdapter();
    }

    @Override
    public void onComplete(Exception error) {
        CacheKey.onError(error);
    }
}
