/*
 * Default bodies for UseCaseEventConfig. Both read OPTION_USE_CASE_EVENT_CALLBACK, one with a
 * caller-supplied fallback callback and one without.
 */
package CalveLin.ActivityRouter.ActivityRouter.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

public final class UseCaseEventConfigDefaults {
    /**
     * UseCaseEventConfig.getUseCaseEventCallback(EventCallback) 的默认实现。
     */
    @Nullable
    public static UseCase.EventCallback getUseCaseEventCallback(UseCaseEventConfig poll, UseCase.EventCallback callback) {
        // The callback argument is returned only when no event callback is stored; a null argument
        // then gives null.
        return poll.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, callback);
    }

    /**
     * UseCaseEventConfig.getUseCaseEventCallback() 的默认实现。
     */
    @NonNull
    public static UseCase.EventCallback getUseCaseEventCallback(UseCaseEventConfig poll) {
        // No fallback is given, so an absent callback is left to retrieveOption's own handling.
        return poll.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }
}
