/*
 * Default bodies for ThreadConfig's background executor getters. Both read
 * OPTION_BACKGROUND_EXECUTOR and differ only in whether a fallback executor is supplied.
 */
package CalveLin.ActivityRouter.ActivityRouter.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public final class ThreadConfigDefaults {
    /**
     * ThreadConfig.getBackgroundExecutor() 的默认实现。
     */
    @NonNull
    public static Executor getBackgroundExecutor(ThreadConfig poll) {
        // No fallback is passed; an absent option is handled by retrieveOption.
        return poll.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
    /**
     * ThreadConfig.getBackgroundExecutor(Executor) 的默认实现。
     */
    @Nullable
    public static Executor getBackgroundExecutor(ThreadConfig poll, Executor executor) {
        // The executor argument is used only when the option is absent, and it may be null, so the
        // result may be null.
        return poll.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR,executor);
    }
}
