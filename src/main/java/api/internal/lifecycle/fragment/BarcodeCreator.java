package api.internal.lifecycle.fragment;

import app.availability.signature.ParcelableResult;

/**
 * SignInManager's handling of a bind result, run on the adapter's handler: a success lets the
 * stored sign-in result go out, a failure goes to the client as a sign-in failure.
 */
public final class BarcodeCreator implements Runnable {

    public final SignInManager manager;
    public final ParcelableResult result;

    public BarcodeCreator(SignInManager manager, ParcelableResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.isSuccess()) {
            SignInManager.markResultReceived(manager, true);
            SignInManager.deliverResult(manager);
        } else {
            manager.onError(result);
        }
    }
}
