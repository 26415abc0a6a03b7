/*
 * Receives output paths for a batch; entries are null where a result was missing.
 */
package app.compress.AgreementProvider.ActivityRouter;

public interface StringArrayCallback extends AgreementCallback {
	void onResult(boolean success, String[] outfile, Throwable error);
}
