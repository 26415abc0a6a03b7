package app.api.service.client.internal.scope;

import androidx.annotation.NonNull;

/**
 * Callback that receives an {@link ApplicationHolder} result.
 */
public interface ResultCallback<R extends ApplicationHolder> {
    /**
     * Called when a result is available.
     * @param result the returned result instance
     */
    void onResult(@NonNull R result);
}
