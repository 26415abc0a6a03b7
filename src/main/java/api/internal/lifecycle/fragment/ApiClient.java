package api.internal.lifecycle.fragment;

import androidx.annotation.Nullable;

import app.availability.signature.ParcelableResult;

/** One API's client as the adapter holds it, with the count of its calls already reported. */
public final class ApiClient {

    public final Object client;
    public int reported;
    @Nullable
    public ParcelableResult signInFailure;

    public ApiClient(Object client) {
        this.client = client;
    }

    /** The client itself. */
    public Object getResponse() {
        return client;
    }

    /** How many of this client's calls were reported. */
    public int getElapsed() {
        return reported;
    }

    /** Uses up one report of this client's calls. */
    public void release() {
        reported++;
    }

    public void handleSignInFailure(ParcelableResult result) {
        signInFailure = result;
    }
}
