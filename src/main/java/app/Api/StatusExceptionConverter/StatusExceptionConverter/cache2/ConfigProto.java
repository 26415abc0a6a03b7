/*
 * Receives a built CacheUtil and a Callback in one process call.
 */
package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

import app.Api.StatusExceptionConverter.StatusExceptionConverter.Callback;

public interface ConfigProto {

    void process(CacheUtil cacheUtil, Callback callback);
}
