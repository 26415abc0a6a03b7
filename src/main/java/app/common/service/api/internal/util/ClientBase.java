package app.common.service.api.internal.util;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.availability.signature.ParcelableResult;
import app.signin.parcel.SignInResult;

/** The parts of a client that take part in sign-in. */
public interface ClientBase {

    /** Told how a sign-in ended. */
    interface SignInCallback {
        void onError(ParcelableResult result);

        void onSuccess(@Nullable SignInResult signInResult, @Nullable Set<Scope> scopes);
    }
}
