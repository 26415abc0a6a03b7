/*
 * Receives one output path with the success flag and the error from a CompressResult.
 */
package app.compress.AgreementProvider.ActivityRouter;

public interface StringCallback extends AgreementCallback {
    void onResult(boolean success, String outfile, Throwable error);
}
