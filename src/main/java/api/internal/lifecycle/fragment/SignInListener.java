package api.internal.lifecycle.fragment;

import androidx.annotation.NonNull;

import app.availability.signature.ParcelableResult;

/** Told the result of binding a client's service. */
public interface SignInListener {
    void onResult(@NonNull ParcelableResult result);
}
