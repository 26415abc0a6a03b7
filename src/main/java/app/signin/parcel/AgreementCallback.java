package app.signin.parcel;

import androidx.annotation.NonNull;

import app.signin.ClientResult;

/** Callbacks of the sign-in parcels. */
public interface AgreementCallback {

    /** Receives the results meant for a fragment. */
    interface FieldDescriptor {
        void attach(@NonNull ClientResult result);
    }
}
