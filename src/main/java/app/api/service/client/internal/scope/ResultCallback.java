package app.api.service.client.internal.scope;

import androidx.annotation.NonNull;
import com.google.android.gms.common.api.Result;

/**
 * Callback that receives an {@link ApplicationHolder} result.
 */
public interface ResultCallback<R extends Result> {
    /**
     * Called when a result is available.
     * @param result the returned result instance
     */
    void onResult(@NonNull R result);
}
