/*
 * Generic result-plus-error callback that ResultDispatcher implements and translates into typed
 * callbacks.
 */
package app.compress.AgreementProvider.ActivityRouter;

/**
 * 压缩结果回调
 */
public interface ResultCallback<T> {

    void onResult(T outfile, Throwable error);
}
