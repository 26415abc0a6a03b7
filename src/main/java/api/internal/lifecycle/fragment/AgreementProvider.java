package api.internal.lifecycle.fragment;

import androidx.annotation.NonNull;

import app.common.service.api.internal.util.ActivityRouter;

import com.google.android.gms.common.api.Status;

/**
 * ArrayEncoder implementation that maps a Status to an Exception through
 * ActivityRouter.toException.
 */
public class AgreementProvider implements ArrayEncoder {
    @Override
    @NonNull
    public final Exception createException(@NonNull Status status) {
        return ActivityRouter.toException(status);
    }
}
